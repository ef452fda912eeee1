/*
 * Shows a feedback form with seven single-choice options, a text box with a live length counter, a
 * contact field and a submit button. onCreate inflates the binding only to set the content view,
 * and initViews then finds every view by id, so it must run after setContentView. Submitting shows
 * a loading overlay and 600 ms later resetForm hides it, shows a toast and clears both text
 * fields. The lastClickTime field throttles submits, and onClick keeps the seven radio buttons
 * mutually exclusive through setRadioChecked.
 */
package app.feedback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.template.example.R;

import app.theme.ThemeBackgrounds;
import app.ui.font.TypefaceUtil;
import feedbackui.FeedbackBinding;
import util.ToastUtils;

public class FeedbackActivity extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {
    private RadioButton radioButton1;
    private RadioButton radioButton2;
    private RadioButton radioButton3;
    private RadioButton radioButton4;
    private RadioButton radioButton5;
    private RadioButton radioButton6;
    private RadioButton radioButton7;
    /**
     * Time of the last accepted submit in epoch milliseconds; 0 lets the first tap through.
     */
    private long lastClickTime = 0;
    private void initViews() {
        findViewById(R.id.back_img).setOnClickListener(this::onBackClick);
        ImageView feedbackPageBackground = findViewById(R.id.feedback_page_background);
        feedbackPageBackground.setImageResource(ThemeBackgrounds.INSTANCE.getMinePageBg(this));
        radioButton1 = findViewById(R.id.radio1);
        radioButton2 = findViewById(R.id.radio2);
        radioButton3 = findViewById(R.id.radio3);
        radioButton4 = findViewById(R.id.radio4);
        radioButton5 = findViewById(R.id.radio5);
        radioButton6 = findViewById(R.id.radio6);
        radioButton7 = findViewById(R.id.radio7);

        EditText editText = findViewById(R.id.feedback_content_edit);
        TextView lengthText = findViewById(R.id.edit_text_length);
        TextView submit = findViewById(R.id.submit);
        EditText contactEditText = findViewById(R.id.contact);
        // Overlay shown while a submit is pending and hidden again by resetForm.
        View feedbackLoadingDialog = findViewById(R.id.feedback_loading_dialog);

        // The views are passed in so the delayed reset can clear them without keeping them in
        // fields.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackActivity.this.onSubmitClick(feedbackLoadingDialog, editText, contactEditText, v);
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 160, for example "42/160"; it does not cut the
                // text.
                lengthText.setText(s.length() + "/160");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The activity itself handles clicks on all seven options; see onClick.
        radioButton1.setOnClickListener(this);
        radioButton2.setOnClickListener(this);
        radioButton3.setOnClickListener(this);
        radioButton4.setOnClickListener(this);
        radioButton5.setOnClickListener(this);
        radioButton6.setOnClickListener(this);
        radioButton7.setOnClickListener(this);
    }
    private void onBackClick(View v) {
        finish();
    }
    /**
     * Runs on the main thread from the delayed post; it hides the overlay, confirms with a toast
     * and empties both fields.
     */
    private static void resetForm(View dialog, EditText editText, EditText contactEditText) {
        dialog.setVisibility(View.GONE);
        ToastUtils.show("已提交");
        editText.setText("");
        contactEditText.setText("");
    }


    /**
     * For example, with an accepted tap at t=10000, taps at 11500 and 12000 are ignored because
     * the gap must be over 2000, and a tap at 12001 is accepted. Ignored taps leave lastClickTime
     * unchanged.
     */
    private void onSubmitClick(View dialog, EditText editText, EditText contactEditText, View v) {
        long currentTime = System.currentTimeMillis();
        // Ignore taps within two seconds of the previous submit.
        if ((currentTime - lastClickTime) > 2000) {
            lastClickTime = currentTime;
            dialog.setVisibility(View.VISIBLE);
            // Posting to the main looper makes resetForm touch the views on the UI thread once the
            // 600 ms delay has passed.
            new Handler(Looper.getMainLooper()).postDelayed(() -> resetForm(dialog, editText, contactEditText),
                    600);
        }
    }

    /**
     * Sets all seven buttons in one call, so the result never depends on what was checked before.
     */
    private void setRadioChecked(boolean radio1, boolean radio2, boolean radio3, boolean radio4, boolean radio5, boolean radio6, boolean radio7) {
        radioButton1.setChecked(radio1);
        radioButton2.setChecked(radio2);
        radioButton3.setChecked(radio3);
        radioButton4.setChecked(radio4);
        radioButton5.setChecked(radio5);
        radioButton6.setChecked(radio6);
        radioButton7.setChecked(radio7);
    }

    protected FeedbackBinding inflateBinding() {
        return FeedbackBinding.inflate(getLayoutInflater());
    }

    /**
     * Clicking any option checks it and unchecks the other six, so exactly one stays checked. Ids
     * other than radio1 to radio7 change nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.radio1) {
            setRadioChecked(true, false, false, false, false, false, false);
        } else if (v.getId() == R.id.radio2) {
            setRadioChecked(false, true, false, false, false, false, false);
        } else if (v.getId() == R.id.radio3) {
            setRadioChecked(false, false, true, false, false, false, false);
        } else if (v.getId() == R.id.radio4) {
            setRadioChecked(false, false, false, true, false, false, false);
        } else if (v.getId() == R.id.radio5) {
            setRadioChecked(false, false, false, false, true, false, false);
        } else if (v.getId() == R.id.radio6) {
            setRadioChecked(false, false, false, false, false, true, false);
        } else if (v.getId() == R.id.radio7) {
            setRadioChecked(false, false, false, false, false, false, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Used only for its root view; the fields are filled by findViewById in initViews.
        FeedbackBinding binding = inflateBinding();
        setContentView(binding.getRoot());
        TypefaceUtil.applyMediumTypeface(binding.getRoot());
        ImmersionBar.with(this).statusBarColor(R.color.tq9_page_background).statusBarDarkFont(true).navigationBarColor(R.color.tq9_page_background).init();
        initViews();
    }
}
