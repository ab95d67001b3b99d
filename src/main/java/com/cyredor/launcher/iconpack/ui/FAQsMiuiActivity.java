/*
 * Shows a scrolling list of question-and-answer pairs built from Constant's parallel arrays.
 * onCreate sets the layout, builds the models and then wires the views, in that order because the
 * adapter is created from the finished list. The back arrow and the system back key both close the
 * screen.
 */
package com.cyredor.launcher.iconpack.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.adapter.QuestionMiuiAdapter;
import com.cyredor.launcher.iconpack.model.Question;
import com.cyredor.launcher.iconpack.util.Constant;
import com.cyredor.launcher.iconpack.util.MethodUtils;

import java.util.ArrayList;

public class FAQsMiuiActivity extends AppCompatActivity {
    private ImageView imgBackFaqs;
    private RecyclerView rclFaqs;
    private ArrayList<Question> questions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs_miui);
        createModels();
        initView();
    }

    private void createModels(){
        questions = new ArrayList<>();
        // Entries pair by index, so Constant.answers needs at least as many items as
        // Constant.questions, or the loop throws ArrayIndexOutOfBoundsException.
        int size = Constant.questions.length;
        for (int i = 0; i < size; i++){
            questions.add(new Question(Constant.questions[i], Constant.answers[i]));
        }
    }

    private void initView(){
        LinearLayout llFaqs = findViewById(R.id.llFaqs);
        // Top padding equal to the status bar height moves the content down so it starts below the
        // status bar.
        llFaqs.setPadding(0, MethodUtils.getStatusBarHeight(this), 0, 0);
        imgBackFaqs = findViewById(R.id.imgBackFaqs);
        rclFaqs = findViewById(R.id.rclFaqs);

        imgBackFaqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        QuestionMiuiAdapter questionMiuiAdapter = new QuestionMiuiAdapter(this, questions);
        // Tells RecyclerView that changes to the adapter's contents don't change the view's own
        // size, so it can skip some layout passes.
        rclFaqs.setHasFixedSize(true);
        rclFaqs.setLayoutManager(layoutManager);
        rclFaqs.setAdapter(questionMiuiAdapter);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
