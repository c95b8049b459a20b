/*
 * Shows a learned remote profile as four numbered buttons. The factory method stores the profile
 * id as an argument. updateUi fills in the name and the keys from the inherited profile. Each
 * button click passes its own label to the inherited onKeyClick, and that label matches the key
 * under which initKeys stored the entry in supportedKeys.
 */
package com.garleno.cloud.fragment.devicedetail.irblaster;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.db.entity.SupportedKey;
import com.garleno.cloud.widget.CircleButtonWithDot;

import java.util.HashMap;

public class ACLearnedRemoteDetailFragment extends CommonLearningDetailFragment {
    private static final String TAG = "ACLearnedRemoteDetailFragment";

    @BindView(R.id.irb_remote_name_text)
    protected TextView nameTextView;

    @BindView(R.id.first_key)
    protected CircleButtonWithDot firstKey;
    @BindView(R.id.second_key)
    protected CircleButtonWithDot secondKey;
    @BindView(R.id.third_key)
    protected CircleButtonWithDot thirdKey;
    @BindView(R.id.fourth_key)
    protected CircleButtonWithDot fourthKey;

    public static ACLearnedRemoteDetailFragment newInstance(String profileId) {
        ACLearnedRemoteDetailFragment fragment = new ACLearnedRemoteDetailFragment();
        Bundle bundle = new Bundle();
        // The id is stored as given, null included; nothing in this class checks it.
        bundle.putString("profile_arg", profileId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.irb_ac_learned_remote_detail_fragment;
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    protected void updateUi() {
        // Both steps dereference the inherited profile, so it must already be loaded whenever
        // updateUi runs.
        initText();
        initKeys();
    }

    private void initText() {
        nameTextView.setText(profile.getName());
    }

    @OnClick(R.id.first_key)
    protected void onFirstClick() {
        // "1" is the same key initKeys uses in supportedKeys, so a button left disabled there has
        // no map entry behind it.
        onKeyClick("1");
    }

    @OnClick(R.id.second_key)
    protected void onSecondClick() {
        onKeyClick("2");
    }

    @OnClick(R.id.third_key)
    protected void onThirdClick() {
        onKeyClick("3");
    }

    @OnClick(R.id.fourth_key)
    protected void onFourthClick() {
        onKeyClick("4");
    }

    private void initKeys() {
        // A fresh map on every call keeps keys from an earlier profile from lingering after a
        // refresh.
        supportedKeys = new HashMap<>();
        // Every button starts disabled and only a matching label below turns one back on, so a
        // profile with no keys leaves all four disabled.
        firstKey.setEnabled(false);
        secondKey.setEnabled(false);
        thirdKey.setEnabled(false);
        fourthKey.setEnabled(false);
        for (SupportedKey key : profile.getSupportedKeys()) {
            // Labels other than "1" to "4" match no case and are skipped. A repeated label
            // overwrites the earlier map entry: labels "2", "7", "2" enable only the second
            // button, mapped to the third key.
            switch (key.getLabel()) {
                case "1":
                    supportedKeys.put("1",key);
                    firstKey.setEnabled(true);
                    break;
                case "2":
                    supportedKeys.put("2",key);
                    secondKey.setEnabled(true);
                    break;
                case "3":
                    supportedKeys.put("3",key);
                    thirdKey.setEnabled(true);
                    break;
                case "4":
                    supportedKeys.put("4",key);
                    fourthKey.setEnabled(true);
                    break;
            }
        }
    }
}
