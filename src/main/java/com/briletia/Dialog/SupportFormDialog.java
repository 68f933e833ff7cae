/*
 * Shows a support request form in a dialog, checks that the device can reach the network,
 * validates the email, comment and category fields, and writes an accepted request to the
 * "Support" node of the Firebase Realtime Database. onCreate sets the layout and makes sure the
 * shared Constants preferences exist, which later steps read. onStart then finds the views and
 * wires the buttons. Send runs a reachability probe on a new thread and posts the result back
 * through a Handler created on the main thread. There it either marks invalid fields or stores the
 * request with device and app details and dismisses the dialog.
 */
package com.briletia.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.briletia.mirror.R;
import com.briletia.template.Constants;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SupportFormDialog extends Dialog implements AdapterView.OnItemSelectedListener {
    AlertDialog alertDialog;
    AlertDialog time_cheat;
    /**
     * The context passed to the constructor; resources, toasts, preferences and package lookups
     * all go through it.
     */
    private Context mContext;
    private Constants constants;
    private DatabaseReference mFirebaseDatabase;

    private Spinner spinner1;
    private RelativeLayout rel_spn;

    public SupportFormDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Constants is a shared singleton whose preference and editor are filled here only when no
        // other screen has set them; the send path and the reachability probe both read
        // constants.preference afterwards.
        constants = Constants.getInstance();
        setContentView(R.layout.support_form);
        if (constants.preference == null) {
            constants.preference = PreferenceManager.getDefaultSharedPreferences(mContext);
            constants.editor = constants.preference.edit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Views are looked up and listeners attached each time the dialog starts, so returning to
        // it wires the buttons again; setOnClickListener replaces the previous click listener
        // rather than adding one.
        final EditText editText = (EditText) findViewById(R.id.edtfeedbackcomments);
        final EditText editTextmail = (EditText) findViewById(R.id.edtemail);
        TextView cancelButton = (TextView) findViewById(R.id.btn_cancel);
        TextView sendButton = (TextView) findViewById(R.id.btn_send);
        spinner1 = (Spinner) findViewById(R.id.spinner);
        spinner1.setSelected(false);
        rel_spn = (RelativeLayout) findViewById(R.id.spn_rel);

        editTextmail.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        // The listener reads spinner1's current item when it is constructed, so spinner1 has to be
        // assigned before this.
        spinner1.setOnItemSelectedListener(new ItemSelectedListener());

        editTextmail.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isInternetAvailable blocks for up to 1.5 s when there is no network, so it runs
                // on a worker thread and its answer is handled on the main thread 50 ms later.
                final Handler handler = new Handler();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final boolean online = isInternetAvailable();
                        // The Handler was created on the main thread inside onClick, so this
                        // Runnable runs on the main thread, where touching the views is allowed.
                        handler.postDelayed(new Runnable() {

                            @Override

                            public void run() {
                                if (online) {
                                    // Each field is checked and marked separately, red when
                                    // invalid and black when valid, so one tap shows every problem
                                    // at once; e.g. a valid email with an empty comment turns only
                                    // the comment box red.
                                    if (!isEmailValid(editTextmail.getText().toString())) {
                                        editTextmail.setBackground(mContext.getResources().getDrawable(R.drawable.boundary_red));

                                    } else {
                                        editTextmail.setBackground(mContext.getResources().getDrawable(R.drawable.boundary_black));
                                    }
                                    // The comment is trimmed first, so a comment made only of
                                    // spaces counts as empty.
                                    if (editText.getText().toString().trim().isEmpty()) {
                                        editText.setBackground(mContext.getResources().getDrawable(R.drawable.boundary_red));
                                    } else {
                                        editText.setBackground(mContext.getResources().getDrawable(R.drawable.boundary_black));
                                    }
                                    // Spinner position 0 counts as no category chosen; the border
                                    // goes on the surrounding RelativeLayout rather than on the
                                    // spinner.
                                    if (spinner1.getSelectedItemPosition() == 0) {
                                        rel_spn.setBackground(mContext.getResources().getDrawable(R.drawable.boundary_red));
                                    } else {
                                        rel_spn.setBackground(mContext.getResources().getDrawable(R.drawable.boundary_black));
                                    }
                                    // The request is sent only when all three checks pass;
                                    // otherwise the dialog stays open with the red borders
                                    // showing.
                                    if (!editText.getText().toString().trim().isEmpty()&&isEmailValid(editTextmail.getText().toString())&&spinner1.getSelectedItemPosition()!=0) {
                                        String spinnerSelectedItem = null;
                                        // Positions 1 to 3 map to fixed English category names,
                                        // which are stored instead of the spinner's displayed
                                        // text; any higher position leaves the category null.
                                        if(spinner1.getSelectedItemPosition()==1){
                                            spinnerSelectedItem = "General";
                                        }else if (spinner1.getSelectedItemPosition()==2){
                                            spinnerSelectedItem = "Purchase";
                                        }
                                        else if (spinner1.getSelectedItemPosition()==3){
                                            spinnerSelectedItem = "Suggestion";
                                        }
                                        // The success toast is shown before the writes are queued,
                                        // and nothing here waits for the database to confirm them.
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.sent_msg), Toast.LENGTH_LONG).show();
                                        // The purchase flag is read and stored with the request
                                        boolean paid = constants.preference.getBoolean("RemoveAds", false);
                                        // push().getKey() creates a new unique child key on the
                                        // device, used as the request id, so each send is stored
                                        // under its own key.
                                        AddSupportValue(FirebaseDatabase.getInstance().getReference().push().getKey(), spinnerSelectedItem, getCurrentTimeUsingDate(), editTextmail.getText().toString(), editText.getText().toString(), getDeviceName(), getosversion(), getVersion(mContext), paid);

                                        dismiss();
                                    }

                                } else {
                                    // When the probe fails, an error dialog shows the first
                                    // entries of the zoom_title and con_err_text arrays, and the
                                    // form stays open with its input kept.
                                    constants.showDialog(mContext.getResources().getStringArray(R.array.zoom_title)[0], mContext.getResources().getStringArray(R.array.con_err_text)[0], true, mContext);
                                }

                            }
                        }, 50);
                    }
                }).start();
            }
        });
    }


    /**
     * Writes one support request as separate child values under Support/<userId>; each setValue is
     * its own write, so the fields may reach the database one by one rather than as a single
     * record.
     */
    public void AddSupportValue(String userId, String uCategory, String reqTime,
                                String email, String cmnt, String deviceName, String deviceVeriosn, String appVersion, Boolean u_get_paid) {
        // The root reference is fetched again on every call and kept in the field.
        mFirebaseDatabase = FirebaseDatabase.getInstance().getReference();

        mFirebaseDatabase.child("Support").child(userId).child("u_email").setValue(email);
        mFirebaseDatabase.child("Support").child(userId).child("u_cmnt").setValue(cmnt);
        mFirebaseDatabase.child("Support").child(userId).child("u_category").setValue(uCategory);
        mFirebaseDatabase.child("Support").child(userId).child("req_time").setValue(reqTime);
        mFirebaseDatabase.child("Support").child(userId).child("d_nm").setValue(deviceName);
        mFirebaseDatabase.child("Support").child(userId).child("d_ver").setValue(deviceVeriosn);
        mFirebaseDatabase.child("Support").child(userId).child("a_ver").setValue(appVersion);
        mFirebaseDatabase.child("Support").child(userId).child("u_paid").setValue(u_get_paid);
        mFirebaseDatabase.child("Support").child(userId).child("u_email").setValue(email);
    }

    @Override
    protected void onStop() {

        super.onStop();

    }

    @Override
    public void onBackPressed() {

        dismiss();
    }


    /**
     * Returns the app's versionName, or "0" when the package lookup throws NameNotFoundException.
     */
    private String getVersion(Context context) {
        String version = "0";
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            version = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {

        }
        return version;

    }

    /**
     * Same lookup as getVersion, but returns the integer versionCode, or 0 on failure.
     */
    private int getVersionCode() {
        int versionCode = 0;
        PackageManager manager = mContext.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(
                    mContext.getPackageName(), PackageManager.GET_META_DATA);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return versionCode;
    }

    /**
     * Builds a label of the form "Android SDK: <API level> (<release name>)" from the Build
     * constants; it is stored as d_ver.
     */
    public String getosversion() {
        String SDKVersion = Build.VERSION.RELEASE;
        String androidOS = "Android SDK: " + Build.VERSION.SDK_INT + " (" + SDKVersion + ")";
        return androidOS;
    }

    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // When the model already begins with the manufacturer name, only the model is used so the
        // name is not repeated; e.g. manufacturer "maker" with model "maker X1" gives "Maker X1",
        // and with model "X1" also gives "Maker X1". The check is case-sensitive.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    // Upper-cases the first letter of every whitespace-separated word
    private String capitalize(String s) {
        // Empty or null input is returned unchanged.
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        String result = "";
        boolean capitalizeNext = true;
        for (char c : chars) {
            // The flag is cleared only by a letter, so leading non-letters are copied and the
            // first letter after them is upper-cased; e.g. "ab 1cd" becomes "Ab 1Cd".
            if (capitalizeNext && Character.isLetter(c)) {
                result = result + Character.toUpperCase(c);
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                result = result + c;
            }
        }
        return result;
    }


    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }


    public boolean isEmailValid(String email) {
        boolean isValid = false;

        // The top-level domain must be at least 2 letters, so ".museum" passes too. Case is ignored
        // because of CASE_INSENSITIVE below.
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";

        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Returns Date.toString() followed by a space and the same moment as a 12-hour clock time with
     * an AM/PM marker, e.g. ending in "03:07:09 PM"; both parts use the device's default time
     * zone, and the result is also printed to standard output.
     */
    public String getCurrentTimeUsingDate() {
        Date date = new Date();
        String strDateFormat = "hh:mm:ss a";
        SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
        String formattedDate = sdf.format(date);
        System.out.println("Current time of the day using Date - 12 hour format: " + formattedDate);
        String dateTime = date + " " + formattedDate;
        return dateTime;
    }

    /**
     * These callbacks of the dialog itself only read the item; the spinner in onStart is given the
     * inner ItemSelectedListener instead.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        // An item was selected. You can retrieve the selected item using
        // parent.getItemAtPosition(pos)

        String selectedItem = parent.getItemAtPosition(pos).toString();


    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Another interface callback
    }


    /**
     * Recolors the spinner's shown label with R.color.textcolor while the selected item still
     * equals the one shown when this listener was created.
     */
    public class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
        /**
         * Captured once at construction, so it records the item shown before the user picks
         * anything; String.valueOf turns a null selection into "null".
         */
        String firstItem = String.valueOf(spinner1.getSelectedItem());

        @Override
        public void onItemSelected(final AdapterView<?> parent, View view,
                                   int position, long id) {
            // parent.getChildAt(0) is the view drawn for the current selection and must be a
            // TextView, or the cast throws ClassCastException.
            if (firstItem.equals(String.valueOf(spinner1.getSelectedItem()))) {
                // The initial item is still shown: restyle its label

                ((TextView) parent.getChildAt(0)).setTextColor(getContext().getResources().getColor(R.color.textcolor));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Returns true only if a TCP connection to the configured host and port opens within the
     * timeout; the socket is closed right after, so nothing is sent over it.
     */
    public boolean isInternetAvailable() {
        // Allows network calls on the calling thread. The send button calls this on its own worker
        // thread, so the main thread keeps its policy.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        // The relaxed policy stays on this thread after the method returns.
        StrictMode.setThreadPolicy(policy);

        try {
            Socket socket = new Socket();
            // Reachability means a TCP connection to the reachability_host and reachability_port
            // preferences (8.8.8.8 and 53 unless set) succeeds within 1500 ms. Any IOException
            // counts as offline.
            SocketAddress socketAddress = new InetSocketAddress(constants.preference.getString("reachability_host", "8.8.8.8"), constants.preference.getInt("reachability_port", 53));

            // connect blocks until the connection is made, refused or times out; a host name that
            // cannot be resolved also ends in the IOException branch.
            socket.connect(socketAddress, 1500);
            socket.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

}
