/*
 * Shows a circular avatar as either a loaded image or text initials on a tinted circle, never both
 * at once; setupView switches visibility between the two child views. Every constructor goes
 * through initView, which inflates avatar_view into this layout, applies an optional text size
 * from XML and starts in text mode. setAvatarFromUrl hands image loading to Glide with an
 * AvatarLoadListener that holds this view. The setTextAvatar overloads set the initials and the
 * circle color, and the setters return this so calls can be chained.
 */
package vn.com.cyretro.meticket.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import unnamed.AvatarLoadListener;

import vn.com.cyretro.meticket.R;
import vn.com.cyretro.meticket.common.MISACommon;

public class AvatarView extends ConstraintLayout {
    public CircleImageView ivAvatar;
    public TextView tvTextName;

    public AvatarView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        try {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.avatar_view, this);

            // Map control
            ivAvatar = view.findViewById(R.id.civImage);
            tvTextName = view.findViewById(R.id.tvTextName);

            if (attrs != null) {
                // Đọc các thuộc tính từ layout
                @SuppressLint("Recycle")
                TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AvatarView);
                // Index 0 is read as the text size, and -1 marks it as not set, so the layout's
                // own size stays when the attribute is absent.
                float textSize = attributes.getDimension(0, -1f);

                if (textSize > -1f) {
                    // getDimension returns pixels, so the size is applied in pixel units.
                    tvTextName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                }
                attributes.recycle();
            }

            setupView(false);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Chỉ dùng ảnh hoặc text, ko cả hai
     */
    public final void setupView(boolean isHaveImage) {
        if (isHaveImage) {
            ivAvatar.setVisibility(View.VISIBLE);
            tvTextName.setVisibility(View.INVISIBLE);
        } else {
            ivAvatar.setVisibility(View.INVISIBLE);
            tvTextName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set avatar từ đường dẫn
     */
    public AvatarView setAvatarFromUrl(String url) {
        // A null url only switches to text mode and starts no load.
        if (url == null) {
            setupView(false);
            return this;
        }

        // The second call undoes the first, so while Glide loads into ivAvatar the image stays
        // invisible and the initials stay shown; what happens once loading ends is left to
        // AvatarLoadListener.
        setupView(true);
        setupView(false);
        Glide.with(getContext())
                .load(url)
                .listener(new AvatarLoadListener(this))
                .into(ivAvatar);
        return this;
    }

    /**
     * Set text và màu nền cho avatar
     */
    public AvatarView setTextAvatar(String fullName, String colorCode) {
        // The green circle drawable is fetched outside the try block and is tinted only when a
        // color code is given; with a null or empty colorCode it keeps its own color. A parse
        // error is caught, and the name handling below still runs.
        Drawable backgroundAvatar = ContextCompat.getDrawable(getContext(), R.drawable.bg_circle_green);
        try {
            if (!MISACommon.isNullOrEmpty(colorCode)) {
                backgroundAvatar.setColorFilter(MISACommon.parseColor(colorCode), PorterDuff.Mode.SRC);
            }
            tvTextName.setBackground(backgroundAvatar);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

        // An empty name returns without touching the text, so earlier initials remain. A
        // one-character name such as "A" is shown as is, and longer names go through
        // MISACommon.getShortName.
        if (MISACommon.isNullOrEmpty(fullName)) {
            return this;
        } else {
            if (fullName.length() == 1) {
                tvTextName.setText(fullName);
                return this;
            }
        }

        String textAvatar = MISACommon.getShortName(fullName);
        tvTextName.setText(textAvatar);
        return this;
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Set text cho avatar khi avatar ko có giá trị nào của link ảnh cả
     */
    public AvatarView setTextAvatar(String fullName, int colorCode) {
        Drawable backgroundAvatar = ContextCompat.getDrawable(getContext(), R.drawable.bg_circle_green);
        try {
            backgroundAvatar.setColorFilter(colorCode, PorterDuff.Mode.SRC);
            tvTextName.setBackground(backgroundAvatar);
            if (MISACommon.isNullOrEmpty(fullName)) {
                tvTextName.setText("");
            } else {
                // Nếu chỉ có 1 ký tự
                if (fullName.length() == 1) {
                    tvTextName.setText(fullName);
                    return this;
                }
                String textAvatar = MISACommon.getShortName(fullName);
                tvTextName.setText(textAvatar);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return this;
    }
}
