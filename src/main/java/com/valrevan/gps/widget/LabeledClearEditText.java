/*
 * Vertical labelled input: a title TextView sits above an ExtendedClearEditText, and initView
 * builds both from the same attributes. The title shows a red " *" when required is set. A
 * positive maxLength installs a length filter together with AllowedCharFilter, which keeps only
 * ASCII letters, digits and CJK ideographs. The inner field shows its clear icon only while it is
 * focused and non-empty, and releasing a touch over that icon empties it. The title setters and
 * getters work on titleView directly rather than on the stored fields.
 */
package com.valrevan.gps.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.valrevan.gps.R;

public class LabeledClearEditText extends LinearLayout {

    public TextView titleView;
    public ExtendedClearEditText editText;
    /**
     * titleText, titleTextSize and titleTextColor are read only by updateTitle, which runs once
     * from initView; later setters change titleView, and only setTitleText also writes its field.
     */
    public String titleText;
    public float titleTextSize;
    public int titleTextColor;
    public int maxLength = -1; // 默认最大长度为 -1，表示没有限制
    public boolean required = false; // 是否必填

    public LabeledClearEditText(Context context) {
        super(context);
        initView(context, null);
    }

    public LabeledClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public LabeledClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Every constructor ends here, so titleView and editText are non-null once construction
     * finishes. With no attrs, the title falls back to 12sp and R.color.activeText, and maxLength
     * and required keep their field defaults.
     */
    public final void initView(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.label_edit);
            titleText = a.getString(R.styleable.label_edit_et_title);
            // getDimension returns pixels, and the 12sp default is converted to pixels with the
            // display metrics, which is why updateTitle applies the size in COMPLEX_UNIT_PX.
            titleTextSize = a.getDimension(R.styleable.label_edit_et_title_textSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            titleTextColor = a.getColor(R.styleable.label_edit_et_title_textColor, context.getResources().getColor(R.color.activeText));
            maxLength = a.getInt(R.styleable.label_edit_et_maxLength, -1); // 获取 maxLength 属性值，默认值为 -1 表示没有限制
            required = a.getBoolean(R.styleable.label_edit_et_required, false); // 获取 required 属性值
            a.recycle();
        } else {
            titleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
            titleTextColor = context.getResources().getColor(R.color.activeText);
        }


        // 创建并添加标题 TextView
        titleView = new TextView(context);
        // Must run after the attributes are read, because it uses titleText, required and the size
        // and colour set above.
        updateTitle();
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        titleView.setLayoutParams(titleParams);

        // 创建并添加 ExtendedClearEditText
        editText = new ExtendedClearEditText(context, attrs);

        // Apply InputFilters for length and character restrictions
        if (maxLength > 0) {
            // Both filters are installed only when a positive limit is set; with the default -1
            // the field accepts any character. setFilters replaces the whole array, so any filters
            // the inner field set up in its constructor are dropped.
            InputFilter[] filters = new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength),
                    new AllowedCharFilter() // Custom filter to allow only allowed characters
            };
            editText.setFilters(filters);
        }

        ViewGroup.MarginLayoutParams editTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 4dp top margin, converted with the display metrics, separates the field from the
        // title.
        editTextParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()), 0, 0); // 设置边距

        editText.setLayoutParams(editTextParams);

        // The order of adding fixes the vertical order: title first, then the field.
        addView(titleView); // 添加到 LinearLayout
        addView(editText); // 添加到 LinearLayout
    }

    /**
     * Custom InputFilter to allow only certain characters
     * 自定义 InputFilter，用来限制输入字符
     */
    public class AllowedCharFilter implements InputFilter {
        /**
         * Returns null to accept the inserted text as it is, or the kept characters to replace it.
         * Example: pasting "a-b" gives start 0 and end 3, filtered is "ab" with length 2, not 3,
         * so "ab" is inserted; typing "x" returns null.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source == null) return null;

            StringBuilder filtered = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (isAllowedChar(c)) {
                    filtered.append(c);
                }
            }

            // The returned plain String carries no spans from the source. dest, dstart and dend
            // are ignored, so only the inserted range is checked.
            return filtered.length() == (end - start) ? null : filtered.toString();
        }
    }

    /**
     * Determines if a character is allowed
     * 判断字符是否允许输入
     */
    public final boolean isAllowedChar(char c) {
        // Allow English letters
        // 允许英文字母
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) return true;
        if ((c >= '0' && c <= '9')) return true; // 允许数字

        // Allow Chinese characters
        Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(c);
        // UnicodeBlock.of looks at one UTF-16 char. A character outside the Basic Multilingual
        // Plane arrives as two surrogate halves, whose blocks are surrogate blocks, so such
        // characters fail here and are removed. The Extension B test is never matched by a single
        // char.
        return unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                unicodeBlock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                unicodeBlock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }

    /**
     * Treats a null titleText as empty. Example: "Name" with required set gives "Name *", with the
     * red span from index 4 to 6 covering the space and the star.
     */
    public final void updateTitle() {
        String title = (titleText != null ? titleText : "");
        if (required) {
            // 必填，在标题后添加 *
            SpannableString spannable = new SpannableString(title + " *");
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), title.length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(spannable);
        } else {
            titleView.setText(title);
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleView.setTextColor(titleTextColor);
    }

    public ClearEditText getClearEditText() {
        return editText;
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * Reads the displayed text, so with required set a title of "Name" comes back as "Name *".
     */
    public String getTitleText() {
        return titleView.getText().toString();
    }

    /**
     * Reads the view, so it reflects setTitleTextColor even though that setter leaves the
     * titleTextColor field unchanged.
     */
    public int getTitleTextColor() {
        return titleView.getCurrentTextColor();
    }

    public float getTitleTextSize() {
        return titleView.getTextSize();
    }

    public void setClearClickListener(ClearEditText.OnClearClickListener clearClickListener) {
        if (editText != null)
            editText.setClearClickListener(clearClickListener);
    }

    /**
     * The parameter shadows the field; this.editText is the inner input.
     */
    public void setEditText(String editText) {
        this.editText.setText(editText);
    }

    /**
     * Each call replaces the length and character filters set earlier; other filters are kept.
     * A non-positive value removes the length limit.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (editText != null) {
            InputFilter[] filters = editText.getFilters();

            // Keep other filters and replace the length and character filters
            // 保留其他过滤器，替换长度和字符过滤器
            List<InputFilter> newFilters = new ArrayList<>();
            // The instanceof tests match every LengthFilter and AllowedCharFilter, so after each
            // call there is at most one of each. Example: [X, LengthFilter(10), AllowedCharFilter]
            // with setMaxLength(5) becomes [X, LengthFilter(5), AllowedCharFilter].
            for (InputFilter filter : filters) {
                if (!(filter instanceof InputFilter.LengthFilter) && !(filter instanceof AllowedCharFilter))
                    newFilters.add(filter);
            }
            if (maxLength > 0)
                newFilters.add(new InputFilter.LengthFilter(maxLength));
            // Added whatever maxLength is, so unlike initView, setMaxLength(0) lifts the length
            // limit but still restricts characters.
            newFilters.add(new AllowedCharFilter());

            editText.setFilters(newFilters.toArray(new InputFilter[0]));
        }
    }

    /**
     * Unlike updateTitle, this appends the star as plain text without the red span, and leaves the
     * size and colour as they are.
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        String title = (titleText != null ? titleText : "");

        if (required)
            title = title + " *";

        titleView.setText(title);
    }

    /**
     * Changes only the view; the titleTextColor field keeps its earlier value.
     */
    public void setTitleTextColor(int titleTextColor) {
        titleView.setTextColor(titleTextColor);
    }

    /**
     * Takes the size in pixels, matching how updateTitle applies titleTextSize; the field is not
     * updated.
     */
    public void setTitleTextSize(float titleTextSize) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
    }

    /**
     * Adds a trailing clear icon that follows focus and text, and clears the text when a touch is
     * released over that icon.
     */
    public static class ExtendedClearEditText extends ClearEditText {
        public Drawable clearIcon;

        public ExtendedClearEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
            loadClearIcon();
        }

        /**
         * clearIcon stays null until this runs after super(), so setClearIconVisible does nothing
         * for any visibility update before that point.
         */
        public final void loadClearIcon() {
            clearIcon = ResourceUtils.getDrawable(R.mipmap.clean_edit);
        }

        @Override
        public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
            updateClearIconVisibility();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            updateClearIconVisibility();
        }

        /**
         * Re-evaluated on every focus change and every text change. Clearing through the icon
         * calls setText(""), which triggers onTextChanged and so hides the icon again.
         */
        public final void updateClearIconVisibility() {
            boolean isFocused = this.hasFocus();
            boolean hasText = (getText() != null && getText().length() > 0);
            setClearIconVisible(isFocused && hasText); // 只有在有焦点且有文本时显示图标
        }

        public final void setClearIconVisible(boolean visible) {
            if (clearIcon != null) {
                setCompoundDrawablePadding(SizeUtils.dp2px(8));
                // Index 2 of getCompoundDrawables is the right slot, which onTouchEvent reads
                // back; the left, top and bottom drawables pass through unchanged. The 8dp padding
                // is reapplied on each call.
                setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], visible ? clearIcon : null, getCompoundDrawables()[3]);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only ACTION_UP is intercepted; DOWN and MOVE go to super, so the release decides
            // whether the text is cleared.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Drawable drawableEnd = getCompoundDrawables()[2];
                // Only x is tested, and any y is accepted. Example: width 300, paddingRight 20 and
                // an icon 48 wide give a hit range from 232 to 280.
                if (drawableEnd != null && event.getX() <= (getWidth() - getPaddingRight()) && event.getX() >= (getWidth() - getPaddingRight() - drawableEnd.getBounds().width())) {
                    setText(""); // 清除文本
                    return true;
                }
            }
            return super.onTouchEvent(event);
        }
    }
}
