/*
 * A horizontal LinearLayout that inflates its own EditText and delete view and reads the hint and
 * a password flag from XML attributes. A watcher keeps the delete view in step with the text. The
 * wrapper methods pass text, editor actions and extra watchers through to the inner EditText.
 */
package com.talvalix.health.manager.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvalix.health.manager.R;

/**
 * A text field with a clear button (R.id.medit_del) that shows while there is text.
 */
public class MEditText extends LinearLayout {

    private EditText editText;
    private View delete;

    public MEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Using this as the root attaches the layout's children to this view, so the findViewById
        // calls right after can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_medit, this);
        editText = findViewById(R.id.medit_text);
        delete = findViewById(R.id.medit_del);
        // attrs is null when the view is built in code, and then the default hint and input type
        // stay.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MEditText);
            editText.setHint(a.getString(R.styleable.MEditText_meditHint));
            if (a.getBoolean(R.styleable.MEditText_meditPassword, false)) {
                // The password variation only takes effect together with TYPE_CLASS_TEXT.
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // The TypedArray goes back to the shared pool here, so it must not be read after this
            // point.
            a.recycle();
        }
        // Clearing the text fires afterTextChanged, which hides this same button.
        delete.setOnClickListener(v -> editText.setText(""));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility changes only on an edit, including setText, so until then the button
                // keeps the visibility the layout gives it.
                delete.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }

    /**
     * Watchers added here run besides the internal one, which was registered first.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }
}
