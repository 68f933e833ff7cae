package com.briletia.mirror;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.GestureDetector;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.af.experiments.FxCameraApp.View.CameraView;
import com.imagezoom.ImageAttacher;
import com.briletia.Dialog.Neverask_dialogCamera;
import com.briletia.Dialog.Permision_dialogCamera;
import com.briletia.Dialog.Permision_dialogStorage;
import com.briletia.template.Constants;
import com.briletia.template.Mopub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint({"ClickableViewAccessibility", "NewApi"})
public class MirrorActivity extends Activity implements GestureDetector.OnGestureListener,
        View.OnTouchListener,Mopub.MopubInterstitialListener, View.OnClickListener,
        Language.OnLanguageChanged, Permision_dialogCamera.ButtonClickListener,
        Permision_dialogStorage.ButtonClickListener{
    Constants constants = Constants.getInstance();
    CameraView cameraView=null;
    ImageButton btnCapture,btnSave,btnCancel;
    boolean isFlash =false, isImageCapture = true, isAutoFocus = true, imgfream = true, frameshow = false;
    float prevX = 0,prevY = 0,curX = 0, curY=0;
    int no=0, brightnessLevel, midexposer, incrementalValue=0;
    RelativeLayout relative_upview, simpleone;
    Bitmap simpleout;
    HorizontalScrollView hrs_frame;
    PackageManager pm;
    int zoomValue = 1, zoomFactor = 0, exposerLevel = 0, currentZoom = 0;
    RelativeLayout.LayoutParams params;
    int mzoom;
    Matrix matrix;
    // Toggles the frame strip. imgfream is true when the strip is hidden, and the same call either
    // opens or closes it.
    public void showfream(){
        btnclicknull();
        if (imgfream)
        {
            hrs_frame.setVisibility(View.VISIBLE);
            relative_upview.setVisibility(View.VISIBLE);
            header.setVisibility(View.VISIBLE);
            // Offsets are written for a 960-pixel-high layout and scaled to the real screen. For
            // example, screenHeight 1920 gives 400*1920/960 = 800 pixels of slide.
            ObjectAnimator anim = ObjectAnimator.ofFloat(hrs_frame, "translationY", (400 * constants.screenHeight ) / 960, 0);
            anim.setDuration(500);
            anim.start();
            ObjectAnimator anim_02 = ObjectAnimator.ofFloat(relative_upview, "translationY", 0, (90 * constants.screenHeight ) / 960);
            anim_02.setDuration(500);
            anim_02.start();
            txt_msg.setText(getResources().getStringArray(R.array.PHOTO_FRAME)[0]);
            allbuttoninvisibale();
            // When opening, the state flips at once. When closing, it flips only in
            // onAnimationEnd, so a second tap during the 500 ms close starts the close again.
            imgfream=false;
            frameshow = true;
        }
        else
        {
            ObjectAnimator anim = ObjectAnimator.ofFloat(hrs_frame, "translationY", 0, (400 * constants.screenHeight ) / 960);
            anim.setDuration(500);
            anim.start();
            anim.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hiding waits for the slide-out to finish; hiding earlier would cut off the
                    // animation.
                    hrs_frame.setVisibility(View.GONE);
                    relative_upview.setVisibility(View.INVISIBLE);
                    imgfream=true;
                    frameshow = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }
            });
            ObjectAnimator anim_02 = ObjectAnimator.ofFloat(relative_upview, "translationY", (90 * constants.screenHeight ) / 960, 0);
            anim_02.setDuration(500);
            anim_02.start();
        }
    }

    public void flash()
    {
        btnclicknull();
        if(!isFlash)
        {
            onTourch();
            isFlash = true;
        }
        else
        {
            offTourch();
            isFlash = false;
        }
    }
    public void offTourch()
    {
        if(constants.mCamera !=null && constants.isCameraBack){
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    constants.cameraHelper.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
            }, 200);
        }
        linearFlash.setSelected(false);

    }
    public void onTourch()
    {
        if(constants.mCamera !=null  && constants.isCameraBack){
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    constants.cameraHelper.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                }
            }, 200);
        }
        linearFlash.setSelected(true);

    }
    // Returns a power-of-two sample factor for decoding. It starts at 2, so the result is never
    // below 2, even when the image already fits. Example: a 4000x3000 image with a 1080x1920
    // request gives halves of 2000x1500; 1500/2 = 750 is not above 1920, so the loop never runs
    // and 2 is returned.
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 2;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
    // Writes the captured frame to a temporary Picture.jpg, reloads it rotated into the preview
    // image, and switches the screen into save/cancel mode.
    protected void saveBitmap(Bitmap bitmap) {
        // save the bitmap
        btnCapture.setVisibility(View.INVISIBLE);
        FileOutputStream fos;
        btnclicknull();
        File Folder = getDir();
        // If the Pictures folder cannot be created, the method returns early and the screen stays
        // in capture mode.
        if (!Folder.exists()) {
            if (!Folder.mkdirs())
                return;
        }
        String sImageName = "Picture.jpg";
        sImageName = getDir().getPath() + File.separator + sImageName;

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 keeps the intermediate file as close as possible to the frame, since it is
        // decoded again right away.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        try {
            fos = new FileOutputStream(sImageName);
            fos.write(bytes.toByteArray());
            fos.close();
        } catch (Exception e) {
            if(constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }
        File file = new File(sImageName);
        deletefile(file);
        img_captureimage.setImageDrawable(new BitmapDrawable(getResources(), rotationCode(sImageName)));
        usingSimpleImage(img_captureimage);

        simpleone.setVisibility(View.VISIBLE);
        img_captureimage.setVisibility(View.VISIBLE);
        hrs_frame.setVisibility(View.INVISIBLE);
        btnSave.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
        constants.btneffect.setVisibility(View.INVISIBLE);
        viewinvisibale();
        // Touch is enabled again only after the preview image is attached and the buttons are
        // switched.
        constants.mAllowTouch = true;
    }
    //For get sensor rotation value...
    int getRotationValue(){
        // The default of 90 is used only on API levels below 9, where CameraInfo is not available.
        int result = 90;
        if (Build.VERSION.SDK_INT >= 9) {
            android.hardware.Camera.CameraInfo info =
                    new android.hardware.Camera.CameraInfo();
            // Orientation is always read from camera id 0, whichever camera is in use.
            android.hardware.Camera.getCameraInfo(0, info);
            int rotation = getWindowManager().getDefaultDisplay()
                    .getRotation();
            int degrees = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }
            // A front-facing camera 0 gets no extra rotation here; rotationCode applies its own
            // 270 for the front camera.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                result = 0;
            } else {  // back-facing
                // Adding 360 before the modulo keeps the result in 0..359. Example: orientation 90
                // with display rotation 180 gives (90 - 180 + 360) % 360 = 270.
                result = (info.orientation - degrees + 360) % 360;
            }
            return result;
        }
        else
            return  result;
    }
    // Decodes the saved JPEG, rotates it to match the camera, and, when the header overlay is
    // visible, merges the overlay into it. Returns null if reading fails or memory runs out.
    Bitmap rotationCode(String sImageName) {
        try {
            File imageFile = new File(sImageName);
            final Matrix matrix = new Matrix();
            if (constants.isCameraBack) {
                // A device with one camera that reports a front camera is treated as front-facing,
                // even while isCameraBack is set.
                if (Camera.getNumberOfCameras() == 1 && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
                    matrix.postRotate(270);
                } else {
                    matrix.postRotate(getRotationValue());
                }
            } else {
                matrix.postRotate(270);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = calculateInSampleSize(options, constants.screenWidth, constants.screenHeight);
            options.inDither = true;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Bitmap source = BitmapFactory.decodeStream(
                    new FileInputStream(imageFile), null, options);
            simpleout = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                    source.getHeight(), matrix, true);
            Bitmap bitmap = null;
            // The choice made here between the merged image and the plain image must match the one
            // in imagestore. There, header visibility picks out or simpleout in the same way.
            if (header.getVisibility() == View.VISIBLE) {
                if (constants.isFrameView) {
                    settingframe();
                }
                bitmap = combineImages(header.getDrawingCache(), simpleout);
                // out is only updated on this branch, so it keeps its old bitmap when the header
                // is hidden.
                out = bitmap;
            } else
                bitmap = simpleout;
            return bitmap;
        } catch (IOException e) {
            if(constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError ex) {
            if(constants.DEBUG_BUILD) {
                ex.printStackTrace();
            }
        }
        return null;
    }
    // Capture is skipped silently on API 23 and above when the camera permission is not granted.
    // Below 23, permissions are granted at install time, so no check is needed.
    public void imageCapture() {
        img_captureimage.setBackgroundDrawable(null);
        if(constants.isCapturesoundView){
            shootSound();
        }
        try{
            if (!constants.checkOsVersion(23)) {
                constants.mPreview.capture(new CameraView.CaptureCallback() {
                    @Override
                    public boolean onImageCapture(Bitmap bitmap) {
                        // The preview is stopped before saving so the frozen image stays on
                        // screen. imagestore starts it again.
                        constants.mCameraView.stopPreview();
                        saveBitmap(bitmap);
                        return true;
                    }
                });
            } else {
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    constants.mPreview.capture(new CameraView.CaptureCallback() {
                        @Override
                        public boolean onImageCapture(Bitmap bitmap) {
                            constants.mCameraView.stopPreview();
                            saveBitmap(bitmap);
                            return true;
                        }
                    });
                }
            }
        }catch (Exception e){
            if(constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }
    }
    public void shootSound() {
        AudioManager meng = (AudioManager) constants.context.getSystemService(Context.AUDIO_SERVICE);
        int volume = meng.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        // Plays no shutter sound when the notification stream is muted.
        if (volume != 0)
        {
            MediaPlayer _shootMP = MediaPlayer.create(constants.context, Uri
                    .parse("file:///system/media/audio/ui/camera_click.ogg"
                    ));
            // MediaPlayer.create returns null when the file cannot be opened, so the sound is
            // simply skipped.
            if (_shootMP != null) {
                _shootMP.start();
            }
        }
    }
    private File getDir() {
        File sdDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return sdDir;
    }
    // Writes the shown image under a name with a timestamp, removes the temporary Picture.jpg, and
    // returns to live preview.
    @SuppressLint("SimpleDateFormat")
    public void imagestore() {
        FileOutputStream fos;
        // save the file in sdcard
        File Folder = getDir();
        if (!Folder.exists()) {
            if (!Folder.mkdirs())
                return;
        }

        String sImageName = "Picture.jpg";
        sImageName = getDir().getPath() + File.separator + sImageName;
        // Inside SimpleDateFormat, lowercase mm is minutes and hh is the 12-hour clock. So the
        // name is built from year, minutes, day, 12-hour hour, minutes and seconds.
        String imgname = "Picture_" + new SimpleDateFormat("yyyymmddhhmmss")
                .format(new Date()) + ".jpg";
        String path = null;
        path = Folder.getPath() + File.separator + imgname;

        File file1 = new File(sImageName);
        // The temporary file is deleted before saving. It is scanned again at the end so the
        // gallery drops its entry.
        file1.delete();

        try {
            fos = new FileOutputStream(path);

            if (header.getVisibility() == View.VISIBLE) {
                out.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } else {
                simpleout.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            }
        } catch (Exception e) {
            if(constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }
        File finalimage = new File(path);
        // code for refresh gallery..
        if (Build.VERSION.SDK_INT >= 14) {
            MediaScannerConnection.scanFile(this, new String[]{finalimage.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://"
                            + Environment.getExternalStorageDirectory())));
        }
        if (!constants.checkOsVersion(23)) {
            cameraView.setOnTouchListener(this);
        } else {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraView.setOnTouchListener(this);
            }
        }

        img_captureimage.setVisibility(View.GONE);
        simpleone.setVisibility(View.INVISIBLE);
        // for frame view..
        if (frameshow) hrs_frame.setVisibility(View.VISIBLE);

        simpleone.setVisibility(View.INVISIBLE);
        if (!constants.checkOsVersion(23)) {
            constants.mCameraView.startPreview();
        } else {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                constants.mCameraView.startPreview();
            }
        }
        // The current shader is set again because the preview was restarted.
        constants.mPreview.setShader(constants.mCurrentShader);
        btnCapture.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.INVISIBLE);
        constants.btneffect.setVisibility(View.VISIBLE);
        viewvisibale();
        isImageCapture = true;
        // code for refresh gallery..
        if (Build.VERSION.SDK_INT >= 14) {
            MediaScannerConnection.scanFile(this, new String[]{file1.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                    Uri.parse("file://"
                            + Environment.getExternalStorageDirectory())));
        }
    }

    protected void usingSimpleImage(ImageView imageView) {
        ImageAttacher mAttacher = new ImageAttacher(imageView);
        ImageAttacher.MAX_ZOOM = 5.0f;
        ImageAttacher.MIN_ZOOM = 1.0f;
        MatrixChangeListener mMaListener = new MatrixChangeListener();
        mAttacher.setOnMatrixChangeListener(mMaListener);

        PhotoTapListener mPhotoTap = new PhotoTapListener();
        mAttacher.setOnPhotoTapListener(mPhotoTap);
    }
    private class PhotoTapListener implements ImageAttacher.OnPhotoTapListener {
        @Override
        public void onPhotoTap(View view, float x, float y) {

        }
    }
    private class MatrixChangeListener implements ImageAttacher.OnMatrixChangedListener {
        @Override
        public void onMatrixChanged(RectF rect) {

        }
    }

    // Request code 1111 must match the camera case in onRequestPermissionsResult.
    @Override
    public void OnButtonClickCamera() {
        ActivityCompat.requestPermissions(MirrorActivity.this, new String[]{Manifest.permission.CAMERA}, 1111);
    }

    // Request code 1222 must match the storage case in onRequestPermissionsResult.
    @Override
    public void OnButtonClickStorage() {
        ActivityCompat.requestPermissions(MirrorActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1222);
    }

    @Override
    public void OnLanguageChanged() {
        TextView txtBottomText = (TextView) findViewById(R.id.txtBottomText);
        txtBottomText.setText(getResources().getStringArray(R.array.help_1)[0]);
        TextView txtBottomText_1 = (TextView) findViewById(R.id.txtBottomText_1);
        txtBottomText_1.setText(getResources().getStringArray(R.array.help_2_1)[0]);

    }
    public void AutoFocus()
    {
        if(isAutoFocus)
        {
            if(constants.isAutoFoucsSupported)
            {
                if(constants.isAutoFoucsSupported)
                {
                    setFocus();
                }
                btn_autofocus.setSelected(true);
                isAutoFocus = false;

            }
        }
        else
        {
            btn_autofocus.setSelected(false);
            isAutoFocus = true;

        }
    }
    // Returns 0 when the system brightness setting cannot be read.
    private int getBrightnessLevel() {
        int sysBrightness = 0;
        try
        {
            sysBrightness =
                    Settings.System.getInt(
                            constants.currentActivity.getContentResolver(),
                            Settings.System.SCREEN_BRIGHTNESS);

        }
        catch (Settings.SettingNotFoundException e)
        {
            if(constants.DEBUG_BUILD) {
                e.printStackTrace();
            }
        }
        return sysBrightness;
    }
    // Changes screen brightness in steps of 5 for each horizontal move of more than 1 pixel. The
    // level is first clamped to 1..255.
    public void Brightness()
    {
        if(brightnessLevel <= 5)
            brightnessLevel = 1;
        else if(brightnessLevel > 255)
            brightnessLevel = 255;
        if(curX-prevX > 1)
        {
            if(brightnessLevel <= 255)
            {
                brightnessLevel = brightnessLevel+5;
                setBrightness(brightnessLevel);
                constants.progress.setProgress(brightnessLevel);
                // prevX is moved only when a step is applied, so small moves add up until they
                // pass the threshold.
                prevX=curX;
            }
        }
        else if(prevX-curX > 1)
        {
            if(brightnessLevel  > 2)
            {
                brightnessLevel = brightnessLevel-5;
                setBrightness(brightnessLevel);
                constants.progress.setProgress((int)brightnessLevel);
                prevX=curX;
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1111:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraView = (CameraView) findViewById(R.id.camerapreview);
                    // The camera is set up only after the grant, because the view cannot open the
                    // camera before that.
                    constants.init(MirrorActivity.this, cameraView);
                    cameraView.setOnTouchListener(this);
                    constants.editor.putBoolean("camerapermission", true);
                    constants.editor.apply();
                    Handler handler = new Handler();
                    // After a 500 ms delay, the help overlay is shown once per install, tracked by
                    // the HelpShown preference.
                    handler.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if(!constants.preference.getBoolean("HelpShown",false))
                            {
                                constants.editor.putBoolean("HelpShown", true);
                                constants.editor.apply();
                                constants.helpShown = 1;
                                LinearLayout linearHelp_1 = (LinearLayout) findViewById(R.id.linearHelp_1);
                                linearHelp_1.setVisibility(View.VISIBLE);						}
                            else
                            {
                                constants.helpShown = 3;
                            }
                        }
                    }, 500);

                } else{
                    // After a denial, a false rationale flag means the user chose never to be
                    // asked again. In that case a settings dialog is shown instead of the request
                    // dialog.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(MirrorActivity.this, Manifest.permission.CAMERA)) {
                        //never ask again clicked
                        constants.editor.putBoolean("NeverAskCamera", true);
                        constants.editor.apply();
                        setDialogNeverAskOld(MirrorActivity.this);
                    } else {
                        permision_dialogCamera.show();
                    }
                }
                break;
            case 1222:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length <= 0
                        || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // A storage denial only records the never-ask state; no dialog is shown from
                    // here.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(MirrorActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        //never ask again clicked
                        constants.dontask = true;
                        constants.editor.putBoolean("NeverAskStorage", true);
                        constants.editor.apply();
                    }
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // Any camera never-ask dialog already on screen is dismissed first, so two never stack.
    public void setDialogNeverAskOld(Activity Actt) {
        if (dialogNeverAskCamera != null && dialogNeverAskCamera.isShowing()) {
            dialogNeverAskCamera.dismiss();
            dialogNeverAskCamera = null;
        }

        dialogNeverAskCamera = new Neverask_dialogCamera(Actt, Actt, R.style.Gangully);
        dialogNeverAskCamera.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogNeverAskCamera.setCanceledOnTouchOutside(false);
        if(constants.checkOsVersion(23)){
            // On API 23 and above, the dialog is shown only while className names this activity.
            if(className.equalsIgnoreCase("com.briletia.mirror.MirrorActivity")){
                dialogNeverAskCamera.show();
            }
        }else{
            dialogNeverAskCamera.show();
        }
        dialogNeverAskCamera.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
            }
        });
    }
    // Maps a horizontal drag to the 1..100 progress value and raises or lowers camera exposure
    // compensation.
    public void manipulateExposure()
    {
        if(no <= 0)
            no=1;
        else if(no > 100)
        {
            no = 100;
        }
        // The drag threshold scales with screen width. For example, a width of 1080 gives 1080/320
        // = 3 pixels.
        if(curX-prevX > (constants.screenWidth*1)/320)
        {
            if(no <= 100)
            {
                no = no+incrementalValue;
                constants.progress.setProgress(no);
                // Exposure changes only when the progress lands on a multiple of midexposer.
                // midexposer must be non-zero, or the modulo throws ArithmeticException.
                if (constants.progress.getProgress() % midexposer == 0) {
                    exposerLevel = exposerLevel+1;
                    // The raised level is capped at the camera's maximum compensation.
                    if (exposerLevel > constants.cameraHelper.getMaxExposureCompensation())
                        exposerLevel = constants.cameraHelper.getMaxExposureCompensation();
                    constants.cameraHelper.setExposureCompensation(exposerLevel);
                }
                prevX=curX;
            }
        }
        else if(prevX-curX > (constants.screenWidth*1)/320)
        {
            if(no  > 2)
            {
                no = no-incrementalValue;
                constants.progress.setProgress(no);

                if (constants.progress.getProgress() % midexposer == 0) {
                    exposerLevel = exposerLevel-1;
                    if (exposerLevel > constants.cameraHelper.getMaxExposureCompensation())
                        exposerLevel = constants.cameraHelper.getMaxExposureCompensation();
                    constants.cameraHelper.setExposureCompensation(exposerLevel);

                }
                prevX=curX;
            }
        }
    }
    private void setBrightness(int brightness) {
        android.provider.Settings.System.putInt(constants.currentActivity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,(int) brightness);
    }

    // A vertical drag past mzoom pixels changes the camera zoom by one step. Dragging down zooms
    // out and dragging up zooms in.
    void setZoomvalue(){
        GetCameraandParameter();
        if(constants.mCamera != null){
            if(curY-prevY > mzoom)
            {
                prevY=curY;
                if(constants.cameraHelper.getZoom()!=0)
                {
                    constants.cameraHelper.setZoom(constants.cameraHelper.getZoom()-1);
                    currentZoom =constants.cameraHelper.getZoom();
                    // zoomFactor is forced to at least 1 to avoid dividing by zero in the modulo
                    // below.
                    if(zoomFactor==0)
                        zoomFactor=1;
                    if (currentZoom%zoomFactor==0)
                    {
                        // The displayed multiplier stays between 1 and 5. It drops back to 1 when
                        // the camera zoom reaches 0.
                        if (zoomValue>2)
                            zoomValue=zoomValue-1;
                        if(constants.cameraHelper.getZoom()==0)
                            zoomValue=1;
                    }
                }
            }
            else if(prevY-curY > mzoom)
            {
                prevY=curY;
                if(constants.cameraHelper.getMaxZoom()!=constants.cameraHelper.getZoom())
                {
                    constants.cameraHelper.setZoom(constants.cameraHelper.getZoom() + 1);
                    currentZoom =constants.cameraHelper.getZoom();
                    if(zoomFactor==0)
                        zoomFactor=1;
                    if (currentZoom%zoomFactor==0)
                    {
                        if(zoomValue<5)
                            zoomValue=zoomValue+1;
                    }

                }
            }
            // The layout params are fetched once and reused. The zoom label then follows the
            // finger by its top margin.
            if (params == null)
                params = (RelativeLayout.LayoutParams) linearMoveZoom.getLayoutParams();
            if (linearMoveZoom != null && txtZoomX != null)
            {
                params.setMargins(0, (int) curY, 0, 0);
                linearMoveZoom.setLayoutParams(params);
                if(zoomValue<=0)
                    zoomValue=1;
                txtZoomX.setText(String.valueOf(zoomValue)+" X");
            }
        }

    }

    ImageView img_captureimage=null;
    ImageView header = null;

    LinearLayout linearFlash;
    LinearLayout btn_autofocus;
    String className;
    TextView txtZoomX=null;
    Bitmap out = null;
    LinearLayout linearMoveZoom = null;
    Permision_dialogCamera permision_dialogCamera;
    Neverask_dialogCamera dialogNeverAskCamera;
    TextView txt_msg;
}
