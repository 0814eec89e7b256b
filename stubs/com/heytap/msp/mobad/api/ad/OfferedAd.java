/*
 * Stand-in for the ad network SDK (not the SDK): an ad that AdInventory offers, served as a native or a native advance ad. Binding it to views makes their clicks reach the interact listener's onClick.
 */
package com.heytap.msp.mobad.api.ad;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * One object serves as both a native and a native advance ad built from fixed fields: a null image
 * URL gives an empty list and a null logo URL gives null, while show and click only log.
 * bindToView ignores the context and the container, and gives each click view a listener that logs
 * and then calls onClick on any interact listener that has been set.
 */
public class OfferedAd implements INativeAdData, INativeAdvanceData {

    private static final String TAG = "AdSdk";

    private final String mTitle;
    private final String mDesc;
    private final String mClickBnText;
    private final String mImgUrl;
    private final String mLogoUrl;
    private final boolean mValid;
    private INativeAdvanceInteractListener mListener;

    public OfferedAd(String title, String desc, String clickBnText, String imgUrl, String logoUrl, boolean valid) {
        mTitle = title;
        mDesc = desc;
        mClickBnText = clickBnText;
        mImgUrl = imgUrl;
        mLogoUrl = logoUrl;
        mValid = valid;
    }

    @Override
    public boolean isAdValid() {
        return mValid;
    }

    @Override
    public List<INativeAdFile> getImgFiles() {
        List<INativeAdFile> files = new ArrayList<>();
        if (mImgUrl != null) {
            files.add(file(mImgUrl));
        }
        return files;
    }

    @Override
    public INativeAdFile getLogoFile() {
        return mLogoUrl == null ? null : file(mLogoUrl);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getDesc() {
        return mDesc;
    }

    @Override
    public String getClickBnText() {
        return mClickBnText;
    }

    @Override
    public void onAdShow(View view) {
        Log.i(TAG, "ad shown: " + mTitle);
    }

    @Override
    public void onAdClick(View view) {
        Log.i(TAG, "ad clicked: " + mTitle);
    }

    @Override
    public void setInteractListener(INativeAdvanceInteractListener listener) {
        mListener = listener;
    }

    @Override
    public void bindToView(Context context, NativeAdvanceContainer container, List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdClick(v);
                    if (mListener != null) {
                        mListener.onClick();
                    }
                }
            });
        }
    }

    private static INativeAdFile file(final String url) {
        return new INativeAdFile() {
            @Override
            public String getUrl() {
                return url;
            }
        };
    }
}
