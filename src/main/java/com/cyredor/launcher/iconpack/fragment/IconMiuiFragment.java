/*
 * Shows the icon pack as four category lists, System, Google, Apps and Games, inside a scroll
 * view, and replaces that view with a four-column grid of search results while the search box
 * holds text. Each text change runs a case-insensitive name search over all icons, sorts the
 * matches and swaps in a new grid adapter. A tap on any icon in the lists or the grid opens a
 * large-icon dialog after a delay. On the first visit only, a tap-target guide points at the first
 * Games icon; a stored preference flag keeps it from showing again.
 */
package com.cyredor.launcher.iconpack.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.adapter.IconMiuiAdapter;
import com.cyredor.launcher.iconpack.dialog.ShowIconsMiuiDialog;
import com.cyredor.launcher.iconpack.interfaces.OnItemIconsClickListenerInterface;
import com.cyredor.launcher.iconpack.manager.IconMiuiManager;
import com.cyredor.launcher.iconpack.model.Icon;
import com.cyredor.launcher.iconpack.util.SharedPreferenceUtils;
import com.cyredor.launcher.iconpack.view.ListItemView;
import com.cyredor.launcher.iconpack.view.RegularTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@SuppressLint("ValidFragment")
public class IconMiuiFragment extends Fragment implements OnItemIconsClickListenerInterface {
    private Context context;
    private IconMiuiAdapter iconMiuiAdapter;
    /**
     * Holds the current search matches. searchIconMiui replaces it on every search, and sortIcons
     * and showResultSearchIconMiui then read it, so those two must run only after a search has
     * filled it.
     */
    private ArrayList<Icon> icons;
    private ListItemView listitemIconGames, listitemIconGoogle, listitemIconSystem, listitemIconApps;
    private FrameLayout flSearchIcon;
    private RecyclerView rclSearchIcon;
    private EditText edtSearchIcon;
    private RegularTextView txtNoResultIcon;
    /**
     * Built by createTextWatcher, which initView calls before it registers the watcher on the
     * search box.
     */
    private TextWatcher textWatcher;
    /**
     * Scroll view holding the four category lists. It is shown while the search text is empty and
     * hidden while a search is active.
     */
    private NestedScrollView nsvIcon;

    /**
     * Keeps the given context at once; onAttach later overwrites it with the host's context.
     */
    public IconMiuiFragment(Context context) {
        this.context = context;
    }

    /**
     * The system re-creates the fragment with this constructor after a rotation or a process
     * restore; onAttach then gives it the context.
     */
    public IconMiuiFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_icon_miui, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        listitemIconGames = view.findViewById(R.id.listitemIconGames);
        listitemIconGoogle = view.findViewById(R.id.listitemIconGoogle);
        listitemIconSystem = view.findViewById(R.id.listitemIconSystem);
        listitemIconApps = view.findViewById(R.id.listitemIconApps);
        flSearchIcon = view.findViewById(R.id.flSearchIcon);
        rclSearchIcon = view.findViewById(R.id.rclSearchIcon);
        nsvIcon = view.findViewById(R.id.nsvIcon);
        txtNoResultIcon = view.findViewById(R.id.txtNoResultIcon);
        edtSearchIcon = view.findViewById(R.id.edtSearchIcon);
        // Starts in browse mode: grid hidden, categories visible, until the first text change.
        flSearchIcon.setVisibility(View.GONE);
        nsvIcon.setVisibility(View.VISIBLE);
//        Create listitemIconSystem
        listitemIconSystem.setTextView("System Collection");
        IconMiuiAdapter systemMiuiAdapter = new IconMiuiAdapter(context, IconMiuiManager.getInstance().getSystemIcons());
        systemMiuiAdapter.setOnItemIconsClickListenerInterface(this);
        listitemIconSystem.setAdapter(systemMiuiAdapter);
//        Create listitemIconGoogle
        listitemIconGoogle.setTextView("Google Collection");
        IconMiuiAdapter googleAdapter = new IconMiuiAdapter(context, IconMiuiManager.getInstance().getGoogleIcons());
        googleAdapter.setOnItemIconsClickListenerInterface(this);
        listitemIconGoogle.setAdapter(googleAdapter);
//        Create listitemIconApps
        listitemIconApps.setTextView("Apps Collection");
        IconMiuiAdapter appsAdapter = new IconMiuiAdapter(context, IconMiuiManager.getInstance().getAppsIcons());
        appsAdapter.setOnItemIconsClickListenerInterface(this);
        listitemIconApps.setAdapter(appsAdapter);
//        Create listitemIconGames
        listitemIconGames.setTextView("Games Collection");
        IconMiuiAdapter gamesAdapter = new IconMiuiAdapter(context, IconMiuiManager.getInstance().getGamesIcons());
        gamesAdapter.setOnItemIconsClickListenerInterface(this);
        listitemIconGames.setAdapter(gamesAdapter);
        createTextWatcher();
        edtSearchIcon.addTextChangedListener(textWatcher);
        // Hides the keyboard on the keyboard's search action and reports the event as handled. Any
        // other action returns false, so the default handling goes ahead.
        edtSearchIcon.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Runs on every layout pass of the window, so the cursor follows the keyboard: it shows
        // while the keyboard is open and hides once it closes.
        edtSearchIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (keyboardShown(edtSearchIcon.getRootView())) {
                    edtSearchIcon.setCursorVisible(true);
                } else {
                    edtSearchIcon.setCursorVisible(false);
                }
            }
        });
//        Create rclSearchIcon
        GridLayoutManager gridLayoutManagerSearchIcon = new GridLayoutManager(context, 4);
        rclSearchIcon.setHasFixedSize(true);
        rclSearchIcon.setLayoutManager(gridLayoutManagerSearchIcon);
        // The grid shows the Games list until the first search replaces its adapter with the
        // matches.
        rclSearchIcon.setAdapter(gamesAdapter);
        // Posted to the list so it runs after the list has laid out its rows; only then can
        // position 0 have a view holder whose image the guide can point at.
        listitemIconGames.getRecyclerView().post(new Runnable() {
            @Override
            public void run() {
                IconMiuiAdapter.ViewHolder viewHolder = (IconMiuiAdapter.ViewHolder) listitemIconGames.getRecyclerView()
                        .findViewHolderForAdapterPosition(0);
                showGuideMiuiIconpack(viewHolder.getImgIcon());
            }
        });
    }

    @Override
    public void onItemIconsClick(Icon icon) {
        // Opens the dialog 1200 ms after the tap, on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The screen may have been closed or re-created during the delay, and a dialog
                // needs a live window.
                Activity activity = (Activity) context;
                if (activity.isFinishing() || activity.isDestroyed())
                    return;
                ShowIconsMiuiDialog showIconsMiuiDialog = new ShowIconsMiuiDialog(context);
                showIconsMiuiDialog.setIcon(icon);
                showIconsMiuiDialog.show();
            }
        }, 1200);
    }

    /**
     * Sort icons
     */
    private void sortIcons() {
        // The order comes entirely from Icon's own compareTo; the comparator adds no rule of its
        // own.
        Collections.sort(icons, new Comparator<Icon>() {
            @Override
            public int compare(Icon lhs, Icon rhs) {
                return lhs.compareTo(rhs);
            }
        });
    }

    /**
     * Create text watcher handle edittext search
     */
    private void createTextWatcher() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box switches back to the category lists. Any other text shows the grid,
                // hides the no-result line until the search decides, and searches again.
                String search = String.valueOf(s);
                if (search.equals("")) {
                    flSearchIcon.setVisibility(View.GONE);
                    nsvIcon.setVisibility(View.VISIBLE);
                } else {
                    flSearchIcon.setVisibility(View.VISIBLE);
                    txtNoResultIcon.setVisibility(View.GONE);
                    nsvIcon.setVisibility(View.GONE);
                    searchIconMiui(search);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * Search by text
     */
    private void searchIconMiui(String query) {
        // The message keeps the query as typed, before it is lowercased. Typing "Cam" shows "No
        // result found for 'Cam'", yet it matches both "Camera" and "camcorder".
        txtNoResultIcon.setText("No result found for '" + query + "'");
        query = query.toLowerCase();
        // A new list and a new adapter are built on each keystroke, so results never carry over
        // from an earlier query.
        icons = new ArrayList<Icon>();
        for (Icon icon : IconMiuiManager.getInstance().getTotalIcons()) {
            final String text = icon.getIconName().toLowerCase();
            // A plain substring test on the lowercased name: "cam" matches "Camera" and also
            // "WebCam".
            if (text.contains(query))
                icons.add(icon);
        }
        sortIcons();
        iconMiuiAdapter = new IconMiuiAdapter(context, icons);
        iconMiuiAdapter.setOnItemIconsClickListenerInterface(this);
        rclSearchIcon.setAdapter(iconMiuiAdapter);
        showResultSearchIconMiui();
    }

    private void showResultSearchIconMiui() {
        // Uses INVISIBLE instead of GONE, so the grid and the message keep their place in the
        // layout while they swap.
        if (icons.size() > 0) {
            txtNoResultIcon.setVisibility(View.INVISIBLE);
            rclSearchIcon.setVisibility(View.VISIBLE);
        } else {
            txtNoResultIcon.setVisibility(View.VISIBLE);
            rclSearchIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Check Keyboard if shown or not
     */

    private boolean keyboardShown(View rootView) {

        // A threshold in dp; multiplying by density turns it into pixels.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // How much of the root view the visible window frame leaves uncovered at the bottom. With
        // density 2.75 the threshold is 275 px; a root bottom of 2000 and a visible bottom of 1200
        // give 800, so the keyboard counts as shown.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Closes the keyboard for the search box's window; flag 0 asks for no special behavior.
        imm.hideSoftInputFromWindow(edtSearchIcon.getWindowToken(), 0);
    }

    private void showGuideMiuiIconpack(View view) {
        // Shows the guide only while the icon-guided flag is unset.
        if (SharedPreferenceUtils.isIconGuided(context))
            return;
        TapTargetView.showFor(getActivity(),
                TapTarget.forView(view, "Icon", "Tap here to see the big icon")
                        .outerCircleColor(R.color.colorAccent)      // Specify a color for the outer circle
                        .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                        .targetCircleColor(R.color.white)   // Specify a color for the target circle
                        .titleTextSize(20)                  // Specify the size (in sp) of the title text
                        .titleTextColor(R.color.white)      // Specify the color of the title text
                        .descriptionTextSize(18)            // Specify the size (in sp) of the description text
                        .descriptionTextColor(R.color.whiteTint)  // Specify the color of the description text
                        .drawShadow(true)                   // Whether to draw a drop shadow or not
                        .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                        .tintTarget(false)                   // Whether to tint the target view's color
                        .targetRadius(80),                  // Specify the target radius (in dp)
                new TapTargetView.Listener() {          // The listener can listen for regular clicks, long clicks or cancels
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                    }
                });
        // The flag is set as soon as the guide is shown, not when it is dismissed, so it does not
        // show again even if the user leaves before tapping.
        SharedPreferenceUtils.setIconGuided(context);
    }
}
