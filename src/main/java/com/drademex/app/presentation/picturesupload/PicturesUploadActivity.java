/*
 * onCreate reads the file path from the intent, shows the file fitted to the screen and wires the
 * back and upload buttons. doUpload refuses to go on without a signed-in user or with an empty
 * title. It then shows a loading dialog and chains the two tasks, with the record step starting
 * only from the upload's success. Every failure dismisses the dialog and toasts the message, and
 * the screen stays open. Only a recorded photo dismisses the dialog and closes the screen.
 */
package com.drademex.app.presentation.picturesupload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.AddPhoneTask;
import com.drademex.app.domain.interactor.UploadTask;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.util.ActivityUtils;
import com.drademex.app.presentation.util.AndroidKit;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Shows a photo just taken, takes its title and uploads it to the user's album: UploadTask sends
 * the file, AddPhoneTask records it under the returned file name. Then the screen closes.
 */
public class PicturesUploadActivity extends BaseActivity {

    /**
     * One task instance per screen, reused for every upload attempt.
     */
    private UploadTask uploadTask = new UploadTask();
    private AddPhoneTask addPhoneTask = new AddPhoneTask();

    EditText titleEditText;

    /**
     * Starts this screen for the photo at filePath; the path travels as the "filePath" extra that
     * onCreate reads back.
     */
    public static void getInstance(Activity context, String filePath) {
        Intent intent = new Intent();
        intent.putExtra("filePath", filePath);
        intent.setClass(context, PicturesUploadActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatus();
        setContentView(R.layout.pictures_upload);
        filePath = getIntent().getStringExtra("filePath");

        titleEditText = findViewById(R.id.titleEditText);
        // resize with centerInside scales the photo to fit inside the screen size recorded by
        // AndroidKit.init, keeping its aspect ratio, so a large camera file is not shown at full
        // size.
        Picasso.with(this)
                .load(new File(filePath))
                .resize(AndroidKit.screenWidth, AndroidKit.screenHeight)
                .centerInside()
                .into((ImageView) findViewById(R.id.image));
        findViewById(R.id.backBtn).setOnClickListener(view -> finish());
        findViewById(R.id.uploadBtn).setOnClickListener(view -> doUpload());
    }

    void doUpload() {
        // Checked first, because the upload records the photo under the signed-in user's id.
        if (Source.userRepository.emptyUser()) {
            AndroidKit.toast("请先登录再上传照片");
            return;
        }
        // Trimmed, so a title made only of spaces counts as empty and is refused.
        String title = titleEditText.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            AndroidKit.toast("请输入标题");
            return;
        }
        User user = Source.userRepository.getUser();
        // UploadTask stores every returned file name as the user's avatar; this photo is not one.
        String faces = user.getFaces();
        // The loading dialog stays up across both tasks, and each exit path below dismisses it.
        ActivityUtils.loading(getSupportFragmentManager());
        File file = new File(filePath);
        UseCaseHandler.getInstance().execute(uploadTask,
                new UploadTask.Request("headerImg", file.getName(), file),
                new UseCase.UseCaseCallback<UploadTask.Response>() {
                    @Override
                    public void onSuccess(UploadTask.Response response) {
                        // Puts back the avatar name read before the upload and saves the user, so
                        // the avatar change noted above does not stick.
                        user.setFaces(faces);
                        Source.userRepository.save();
                        // The record step runs only after a successful upload, using the file name
                        // the server returned.
                        doAddShoot(user.getId(), title, response.getFace());
                    }

                    @Override
                    public void onError(String message) {
                        // An upload failure stops the chain here; the screen stays open so the
                        // user can try again.
                        ActivityUtils.dismiss(getSupportFragmentManager());
                        AndroidKit.toast(message);
                    }
                });
    }

    private void doAddShoot(long userId, String title, String fileName) {
        UseCaseHandler.getInstance().execute(addPhoneTask,
                new AddPhoneTask.Request(userId, title, fileName),
                new UseCase.UseCaseCallback<AddPhoneTask.Response>() {
                    @Override
                    public void onSuccess(AddPhoneTask.Response response) {
                        ActivityUtils.dismiss(getSupportFragmentManager());
                        AndroidKit.toast("上传成功");
                        // Only a successfully recorded photo closes the screen.
                        finish();
                    }

                    @Override
                    public void onError(String message) {
                        ActivityUtils.dismiss(getSupportFragmentManager());
                        AndroidKit.toast(message);
                    }
                });
    }
}
