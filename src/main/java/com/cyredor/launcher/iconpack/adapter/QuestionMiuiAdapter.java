/*
 * Lists FAQ entries, binding each Question's question and answer text into a row with no click
 * handling. The list is kept by reference and indexed by adapter position, so its size is the item
 * count, and the caller must notify the adapter after changing it.
 */
package com.cyredor.launcher.iconpack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.model.Question;
import com.cyredor.launcher.iconpack.view.LightTextView;
import com.cyredor.launcher.iconpack.view.MediumTextView;

import java.util.ArrayList;

public class QuestionMiuiAdapter extends RecyclerView.Adapter<QuestionMiuiAdapter.ViewHolder> {

  private Context context;
  private ArrayList<Question> questions;

  public QuestionMiuiAdapter(Context context, ArrayList<Question> questions) {
    this.context = context;
    this.questions=questions;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_faqs_miui, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Each position maps directly onto the list index, with no header rows or offsets.
    holder.bind(questions.get(position));
  }

  @Override
  public int getItemCount() {
    return questions.size();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    MediumTextView tvQuestion;
    LightTextView tvAnswer;

    ViewHolder(@NonNull View itemView) {
      super(itemView);
      tvQuestion=itemView.findViewById(R.id.txtQuestItemFaqs);
      tvAnswer=itemView.findViewById(R.id.txtAnswerItemFaqs);
    }

    /**
     * Both fields are set on every bind, so recycled rows never keep the text of a previous
     * question.
     */
    void  bind(Question question){
      tvQuestion.setText(question.getQuestion());
      tvAnswer.setText(question.getAnswer());
    }
  }
}
