/*
 * Builds and fills one page of the guide banner. createView inflates the page and keeps its holder
 * in viewHolder, which UpdateUI then uses, so createView must run first on the same instance.
 * UpdateUI shows the drawable given as data, and shows the try button only on the page whose
 * position equals lastPage.
 */
package com.weldano.sunmobile.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.weldano.sunmobile.R;
import com.weldano.sunmobile.core.app.AppActionImpl;
import com.weldano.sunmobile.main.LoginActivity;
import com.weldano.sunmobile.utils.eventbus.GuideMsgEvent;
import com.weldano.sunmobile.utils.widget.convenientbanner.holder.Holder;

import org.greenrobot.eventbus.EventBus;

public class GuideHolderView implements Holder<Integer> {
    private int lastPage;
    private ViewHolder viewHolder;

    public GuideHolderView(int lastPage) {
        this.lastPage = lastPage;
    }

    @Override
    public void UpdateUI(final Context context, int position, @DrawableRes Integer data) {

        if (lastPage == position) {
            viewHolder.btnTryGuide.setVisibility(View.VISIBLE);
            viewHolder.btnTryGuide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button saves the first-use flag, opens the login screen with
                    // isShowWelcome set, and posts a GuideMsgEvent on the default EventBus for any
                    // subscriber.
                    AppActionImpl.saveFristUser(context);
                    Intent intent = new Intent(context,LoginActivity.class);
                    intent.putExtra("isShowWelcome",true);
                    context.startActivity(intent);
                    EventBus.getDefault().post(new GuideMsgEvent());
                }
            });
        } else {
            // Hiding the button on every other position keeps it off pages that are not the last.
            viewHolder.btnTryGuide.setVisibility(View.GONE);
        }
        viewHolder.ivImgGuide.setImageResource(data);
    }

    @Override
    public View createView(final Context context) {
        View view = View.inflate(context,R.layout.main_adp_guide,null);
        viewHolder = new ViewHolder(view);
        return view;
    }

    static class ViewHolder {
        ImageView ivImgGuide;
        ImageButton btnTryGuide;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
