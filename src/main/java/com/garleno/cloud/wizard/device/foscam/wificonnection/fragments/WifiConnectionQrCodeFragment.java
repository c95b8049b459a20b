/*
 * Renders a string received through the wizard's passed bundle as a QR code image.
 * handlePassedBundle stores the bundle and pulls out the "KEY_QR_STRING" value. onResumeFragment
 * turns that string into a 300×300 black-and-white bitmap and shows it. The next button hands
 * control back to the wizard's navigation, and the bundle is passed onward unchanged through
 * updatePassedBundle.
 */
package com.garleno.cloud.wizard.device.foscam.wificonnection.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleno.cloud.R;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

public class WifiConnectionQrCodeFragment extends WizardLifecycleFragment {
    @BindView(R.id.qr_code)
    protected ImageView qrCodeImage;

    @BindView(R.id.info_text)
    protected TextView infoText;

    /**
     * Kept so updatePassedBundle can return the same bundle it was given, unchanged.
     */
    private Bundle passedThroughBundle;
    private String qrCodeString;

    /**
     * Opaque ARGB colours with alpha FF, so the bitmap has no transparent pixels.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    private static final int QR_CODE_SIZE = 300;

    public static WifiConnectionQrCodeFragment getInstance(int wizardFragmentId) {
        WifiConnectionQrCodeFragment fragment = new WifiConnectionQrCodeFragment();

        Bundle args = new Bundle();
        args.putInt("wizard_fragment_id", wizardFragmentId);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Bundle updatePassedBundle() {
        return passedThroughBundle;
    }

    @Override
    public void handlePassedBundle(Bundle savedBundle){
        this.passedThroughBundle = savedBundle;

        if(savedBundle != null) {
            // When the key is missing, qrCodeString keeps its earlier value, which may be null,
            // and then nothing is drawn on resume.
            if (savedBundle.containsKey("KEY_QR_STRING")) {
                qrCodeString = passedThroughBundle.getString("KEY_QR_STRING");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.foscam_wifi_connection_qr_layout;
    }

    @Override
    public boolean validate(int buttonId){
        // There is no input to check, so every button press passes.
        return true;
    }

    @Override
    public void initViews(){
        super.initViews();
    }

    @OnClick(R.id.button_next)
    public void onTrySearchAgainButtonClick() {
        onNextNavigation();
    }

    @Override
    public void onResumeFragment() {
        super.onResumeFragment();

        // Without a string nothing is drawn. An encoding failure is only printed, and the image
        // view keeps whatever it showed before.
        if(qrCodeString != null){
            try{
                Bitmap bitmap = generateQRCodeImage(qrCodeString, QR_CODE_SIZE, QR_CODE_SIZE);

                if(bitmap != null) {
                    qrCodeImage.setImageBitmap(bitmap);
                }
            }catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    private Bitmap generateQRCodeImage(String barcodeText, int barcodeWidth, int barcodeHeight)
            throws WriterException {
        Writer codeWriter;
        codeWriter = new MultiFormatWriter();

        // Asks for a 300×300 matrix, but the matrix's own width and height are read back below
        // rather than assumed.
        BitMatrix bitMatrix = codeWriter.encode(barcodeText, BarcodeFormat.QR_CODE, barcodeWidth, barcodeHeight);

        int width = bitMatrix.getWidth();
        int height = bitMatrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Pixels are row-major: for width 300, module (x=5, y=2) lands at 2*300+5 = 605, the
            // same layout setPixels reads with stride width.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ?
                        BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
