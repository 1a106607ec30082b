/*
 * Shows a role badge: setRole maps role ids 1 to 4 to a role drawable and shows it, while ids 5
 * and 6 load a drawable but hide the view with GONE. Any other id leaves the image and visibility
 * as they were, so a reused view keeps its previous badge.
 */
package com.bratetix.commonapp.widget.view.user;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bratetix.commonapp.R;

public class UserRoleView extends AppCompatImageView {


    public UserRoleView(Context context) {
        super(context);
    }

    public UserRoleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserRoleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRole(int rid) {
        if (2 == rid) {
            this.setImageResource(R.drawable.role_chuanzhu);
            this.setVisibility(VISIBLE);
        } else if (1 == rid) {
            this.setImageResource(R.drawable.role_chuanyuan);
            this.setVisibility(VISIBLE);
        } else if (3 == rid) {
            this.setImageResource(R.drawable.role_zhengwu);
            this.setVisibility(VISIBLE);
        }else if (5 == rid) {
            this.setImageResource(R.drawable.role_zhengwu);
            this.setVisibility(GONE);
        } else if (4 == rid) {
            this.setImageResource(R.drawable.role_yushang);
            this.setVisibility(VISIBLE);

        }else if (6 == rid) {
            this.setImageResource(R.drawable.role_yushang);
            this.setVisibility(GONE);
        }
    }
}
