/*
 * Renders a four-character code entry as four display boxes backed by one EditText, with a
 * blinking bar marking the next box to fill. All typing goes into codeInput, whose TextWatcher
 * strips whitespace, writes the newest character into the matching digit view, clears the boxes
 * after it and moves the cursor with updateCursor. When the stripped text reaches four characters,
 * every cursor is hidden and the InputCompleteListener receives the code. clearInput resets both
 * the EditText and the boxes.
 */
package com.gh.esp.login.mvp.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytelor.esp.login.R;

import timber.log.Timber;

public class VerifyCodeView extends RelativeLayout {
    private static final String TAG = VerifyCodeView.class.getSimpleName();

    private final AlphaAnimation cursorAnimation;
    private EditText codeInput;
    private TextView[] digitViews;
    private TextView[] cursorViews;
    private InputCompleteListener completeListener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first because initViews looks the children up by id, and
        // setupTextWatcher needs the codeInput that initViews sets.
        inflate(context, R.layout.login_view_verify_code, this);
        // Fades alpha from 0 to 1 over 300 ms and back, endlessly, so one blink lasts 600 ms; the
        // single instance is shared, and updateCursor runs it on one cursor at a time.
        cursorAnimation = new AlphaAnimation(0, 1);
        cursorAnimation.setInterpolator(new LinearInterpolator());
        cursorAnimation.setDuration(300);
        cursorAnimation.setRepeatCount(Animation.INFINITE);
        cursorAnimation.setRepeatMode(Animation.REVERSE);
        initViews();
        setupTextWatcher();
    }

    private void clearDigitsFrom(int startIndex) {
        // Clears every box at startIndex or later; e.g. startIndex 2 empties boxes 2 and 3, and 0
        // empties all four.
        for (int i = 0; i < digitViews.length; i++) {
            if (i >= startIndex) {
                digitViews[i].setText("");
            }
        }
    }

    private void setupTextWatcher() {
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes every whitespace character, so "12 3" counts as length 3 and the
                // listener gets the code without spaces.
                String code = s.toString().replaceAll("\\s*", "");
                Timber.tag(TAG).d("afterTextChanged %s| %s", code, code.length());
                int length = code.length();
                // Lengths 2 and 3 write only the last character and clear the boxes after it, so
                // deleting from "123" to "12" empties box 2 and moves the cursor back to it;
                // earlier boxes keep what previous calls wrote.
                switch (length) {
                    case 0:
                        clearDigitsFrom(0);
                        updateCursor(0);
                        break;
                    case 1:
                        digitViews[0].setText(code);
                        clearDigitsFrom(1);
                        updateCursor(1);
                        break;
                    case 2:
                        clearDigitsFrom(2);
                        digitViews[1].setText(String.valueOf(code.charAt(1)));
                        updateCursor(2);
                        break;
                    case 3:
                        clearDigitsFrom(3);
                        digitViews[2].setText(String.valueOf(code.charAt(2)));
                        updateCursor(3);
                        break;
                    case 4:
                        digitViews[3].setText(String.valueOf(code.charAt(3)));
                        // A negative index hides every cursor once the code is full.
                        updateCursor(-1);
                        if (completeListener != null) {
                            completeListener.onInputComplete(code);
                        }
                        break;
                    // Text longer than four characters changes nothing on screen and does not fire
                    // the listener again.
                    default:
                        break;
                }
            }
        });
    }

    private void initViews() {
        codeInput = findViewById(R.id.et_graph_code);
        digitViews = new TextView[]{
                findViewById(R.id.tv_one),
                findViewById(R.id.tv_two),
                findViewById(R.id.tv_three),
                findViewById(R.id.tv_four)
        };
        cursorViews = new TextView[]{
                findViewById(R.id.tv_top_one),
                findViewById(R.id.tv_top_two),
                findViewById(R.id.tv_top_three),
                findViewById(R.id.tv_top_four)
        };
        // The EditText stays focusable and clickable so it receives keyboard input, while the
        // display boxes below are made non-clickable so taps do not stop at them.
        codeInput.setFocusable(true);
        codeInput.setClickable(true);
        codeInput.setFocusableInTouchMode(true);
        codeInput.setTextIsSelectable(false);
        for (TextView digitView : digitViews) {
            digitView.setClickable(false);
        }
        for (TextView cursorView : cursorViews) {
            cursorView.setClickable(false);
            cursorView.setText("|");
        }
        // Starts with the cursor blinking on the first box.
        updateCursor(0);
    }

    // A negative index hides every cursor; otherwise only the cursor at index blinks.
    private void updateCursor(int index) {
        for (int i = 0; i < cursorViews.length; i++) {
            if (index < 0) {
                cursorViews[i].setVisibility(INVISIBLE);
                cursorViews[i].clearAnimation();
            } else if (index == i) {
                cursorViews[i].setVisibility(VISIBLE);
                cursorViews[i].startAnimation(cursorAnimation);
            } else {
                cursorViews[i].setVisibility(INVISIBLE);
                cursorViews[i].clearAnimation();
            }
        }
    }

    public void clearInput(){
        // Setting empty text runs the watcher's length-0 branch, which also moves the cursor back
        // to box 0 without firing the listener; the next line repeats the box reset.
        codeInput.setText("");
        clearDigitsFrom(0);
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        // Replaces any earlier listener; null stops completion callbacks.
        this.completeListener = listener;
    }

    public interface InputCompleteListener {
        void onInputComplete(String code);
    }
}
