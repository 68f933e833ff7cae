package com.briletia.template;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Receives FCM messages and registration tokens.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {


        //  Notification is sending from firebase cloud messaging to device when app is closed, key-value pairs are handled using data
        try{
            if (remoteMessage.getData().size() > 0) {

             }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        RemoteMessage.Notification notification=remoteMessage.getNotification();


    }


    /**
     * Called if InstanceID token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
    @Override
    public void onNewToken(String token) {

        sendRegistrationToServer(token);

    }


    private void scheduleJob() {


    }

    private void handleNow() {

    }

    private void sendNotificationNull(String messageTitle, String messageBody) {

    }

    private void sendRegistrationToServer(String token) {
        // TODO: Implement this method to send token to your app server.
    }

}
