/*
 * Displays one still image full screen. The image arrives in the intent as a Base64 string and is
 * decoded to a bitmap when the activity is created.
 */
package com.garleno.cloud.activity.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.core.BaseActivity;
import com.garleno.cloud.util.UiUtil;

public class CameraImageActivity extends BaseActivity {
    private static final String IMAGE_EXTRA = "IMAGE_EXTRA";

    @BindView(R.id.iv)
    protected ImageView imageView;

    public static void start(Context context, String base64image) {
        Intent intent = new Intent(context, CameraImageActivity.class);
        intent.putExtra(IMAGE_EXTRA, base64image);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flag are set before super.onCreate, because a window
        // feature must be requested before any content is added to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        initFromIntent(getIntent());
    }

    @Override
    public String getScreenName() {
        return "camera_image_screen";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.camera_image_activity;
    }

    private void initFromIntent(Intent intent) {
        final String encodedImage = intent == null ? null : intent.getStringExtra
                (IMAGE_EXTRA);

        // With no intent or no image extra, the view is simply left empty and the activity still
        // opens.
        if (encodedImage != null) {
            // The decoded bitmap goes straight to the view; what happens with a malformed string
            // is decided inside UiUtil.decodeBase64Image.
            final Bitmap bitmap = UiUtil.decodeBase64Image(encodedImage);

            imageView.setImageBitmap(bitmap);
        }
    }
}
