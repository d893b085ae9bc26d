/*
 * Per-widget settings screen, opened with the widget id in the intent data. onCreate builds the
 * screen once from the current date, saved preferences, a random message and a random animation;
 * onResume restarts the frame animation and redraws the point-gated thumbnails through
 * updateViews. The expression bitmask mExpression is loaded from preferences and toggled in memory
 * by thumbnail clicks. It is written back, followed by a broadcast to the widget provider, only
 * when its OK button is pressed with at least one bit set. Clock style and font choices are saved
 * under keys suffixed with the widget id, and each save closes the activity.
 */
package org.garvivo.android.mukitamago;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Locale;

/**
 * Registered as the click listener for every button and image wired in setupViews, and as the
 * OnMetapsGetPoint callback handed to MetapsHelper.
 */
public class Detailctivity extends Activity
implements View.OnClickListener,
MetapsHelper.OnMetapsGetPoint {
    /**
     * Parsed from the last path segment of the launching intent's data URI; it is appended to
     * every preference key so each widget instance keeps its own settings, and it is sent as the
     * broadcast extra.
     */
    private int mAppWidgetId;
    
    /**
     * Assigned in setupViews, started in onResume and stopped in onPause, so its handler posts no
     * frames while the activity is paused.
     */
    private GifImageView mGif = null;
    
    /**
     * Created in onCreate; onResume and updateViews call it without a null check, which holds
     * because onCreate always runs before onResume.
     */
    private MetapsHelper mMetapsHelper = null;
    
    // Status Bit Definition
    // 1<<0 ImageThumb01
    // 1<<1 ImageThumb02
    // 1<<2 ImageThumb03 (needs POINT_ITEM03)
    // 1<<3 ImageThumb04 (needs POINT_ITEM04)
    // 1<<4 ImageThumb05 (needs POINT_ITEM05)
    // 1<<5 ImageThumb06 (needs POINT_ITEM06)
    private int mExpression = Config.FLAG_EXPRESSION1;
    
    /**
     * Minimum point totals that unlock thumbnails 3 to 6. Below a threshold the thumbnail shows
     * hatena_re, and a click calls openMetaps with that threshold instead of toggling the bit. For
     * example, 75 points unlock thumbnails 3 and 4 only.
     */
    private static final int POINT_ITEM03 = 30; 
    private static final int POINT_ITEM04 = 60;
    private static final int POINT_ITEM05 = 90;
    private static final int POINT_ITEM06 = 120;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // get the widget id from the uri
        Uri uri = getIntent().getData();
        // Narrowed to int to match the int widget id used with AppWidgetManager.
        mAppWidgetId = (int)ContentUris.parseId(uri);
        
        // setupViews reads mAppWidgetId for its preference keys, so the id has to be parsed first.
        setupViews();
        
        AdManager adm = new AdManager(this);
        adm.start();
        
        // The activity is passed as the listener too, since it implements OnMetapsGetPoint; init
        // is called before any other helper method.
        mMetapsHelper = new MetapsHelper(this, this);
        mMetapsHelper.init();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        
        if (mGif != null) {
            // Advances one frame and restarts the posting loop that onPause cancelled.
            mGif.start();
        }
        
        // Runs on every return to this screen, so thumbnails unlocked while the user was away are
        // redrawn by updateViews.
        mMetapsHelper.onResume();
        
        updateViews();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        
        if (mGif != null) {
            // Cancels the pending frame callback; without it the handler keeps swapping images
            // while the activity is paused.
            mGif.stop();
        }
    }
    
    /**
     * Builds the whole screen once: date digits, weekday, message, animation, saved radio choices
     * and thumbnails 1 and 2. Thumbnails 3 to 6 depend on points, so updateViews draws them.
     */
    private void setupViews() {
        setContentView(R.layout.detail);
        
        boolean is_jp = Util.isJapan();
        
        Calendar c = Calendar.getInstance();
        // Subtracting 2000 leaves a two-digit year for the tens and units images.
        int year  = c.get(Calendar.YEAR)  - 2000;
        // Calendar months are zero-based, hence +1; for example MONTH 10 becomes 11, drawn as
        // digit images 1 and 1.
        int month = c.get(Calendar.MONTH) + 1;
        int date  = c.get(Calendar.DATE);
        int week  = c.get(Calendar.DAY_OF_WEEK);
        
        ImageView image1 = (ImageView)this.findViewById(R.id.ImageYear01);
        ImageView image2 = (ImageView)this.findViewById(R.id.ImageYear02);
        // Each value is split into tens (/10) and units (%10), both used as indexes into row 0 of
        // sClockRes; for example date 7 gives indexes 0 and 7.
        image1.setImageResource(Config.sClockRes[0][year / 10]);
        image2.setImageResource(Config.sClockRes[0][year % 10]);
        
        image1 = (ImageView)this.findViewById(R.id.ImageMonth01);
        image2 = (ImageView)this.findViewById(R.id.ImageMonth02);
        image1.setImageResource(Config.sClockRes[0][month / 10]);
        image2.setImageResource(Config.sClockRes[0][month % 10]);
        
        image1 = (ImageView)this.findViewById(R.id.ImageDate01);
        image2 = (ImageView)this.findViewById(R.id.ImageDate02);
        image1.setImageResource(Config.sClockRes[0][date / 10]);
        image2.setImageResource(Config.sClockRes[0][date % 10]);
        
        ImageView image = (ImageView)this.findViewById(R.id.ImageWeekday);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value selects its own
        // image.
        if (week == 1) {
            image.setImageResource(R.drawable.sun);
        } else if (week == 2) {
            image.setImageResource(R.drawable.mon);
        } else if (week == 3) {
            image.setImageResource(R.drawable.tue);
        } else if (week == 4) {
            image.setImageResource(R.drawable.wed);
        } else if (week == 5) {
            image.setImageResource(R.drawable.thu);
        } else if (week == 6) {
            image.setImageResource(R.drawable.fri);
        } else if (week == 7) {
            image.setImageResource(R.drawable.sat);
        }
        
        long now = c.getTimeInMillis();
        // Time in milliseconds when a message was last shown; the default 0 means the first visit
        // always passes the five-minute check.
        long last_time = SharedPreference.read(this.getApplicationContext(),
            Config.PREF_KEY_LAST_TIME,
            0L);
        
        TextView text = (TextView)this.findViewById(R.id.TextMsg);
        // a new message at most every 5 minutes
        if (now > last_time + 300000L) {
            String msg;
            // The length of the chosen array is passed to getRandomNumber, and its result is used
            // as the index into that same array.
            if (is_jp) {
                int idx = Util.getRandomNumber(Config.sMessage.length, -1);
                msg = Config.sMessage[idx];
            } else {
                int idx = Util.getRandomNumber(Config.sMessageEn.length, -1);
                msg = Config.sMessageEn[idx];
            }
            
            text.setText(msg);
            
            // Stored only when a new message is shown, so repeat visits inside the window don't
            // extend it. If the last message was shown at T, a visit at T+200000 ms shows "again",
            // and a visit at T+300001 ms picks a new message and stores the new time.
            SharedPreference.write(this.getApplicationContext(),
                Config.PREF_KEY_LAST_TIME,
                now);
        }
        else {
            text.setText(R.string.again);
        }
        
        // The frame table and the interval table are indexed with the same idx, so the two must
        // line up entry for entry.
        int idx = Util.getRandomNumber(Config.sGifAnimeRes.length, -1);
        mGif = (GifImageView)findViewById(R.id.GifPeso);
        mGif.setData(Config.sGifAnimeRes[idx],
            Config.sGifAnimeInterval[idx]);
        
        // Widgetの設定をする
        // 時計スタイルの設定
        boolean is24Clock = SharedPreference.read(this,
            Config.PREF_KEY_CLOCK_STYLE + mAppWidgetId,
            false);
        
        // Reflects the stored style for this widget; the default false checks the 12-hour button.
        RadioGroup g = (RadioGroup)findViewById(R.id.RadioGroup);
        if (is24Clock) {
            g.check(R.id.Radio24);
        }
        else {
            g.check(R.id.Radio12);
        }
        // Nothing is saved when a radio button changes; the choice is stored only when this button
        // is clicked.
        ImageButton button = (ImageButton)findViewById(R.id.ButtonClockStyleOK);
        button.setOnClickListener(this);
        
        // フォントスタイルの設定
        int type = SharedPreference.read(this,
            Config.PREF_KEY_CLOCK_FONT + mAppWidgetId,
            0);
        
        // Stored font 0 to 3 maps to RadioType1 to RadioType4; any other value leaves the group as
        // the layout defines it.
        g = (RadioGroup)findViewById(R.id.RadioGroup2);
        if (type == 0) {
            g.check(R.id.RadioType1);
        }
        else if (type == 1) {
            g.check(R.id.RadioType2);
        }
        else if (type == 2) {
            g.check(R.id.RadioType3);
        }
        else if (type == 3) {
            g.check(R.id.RadioType4);
        }
        
        button = (ImageButton)findViewById(R.id.ButtonClockFontOK);
        button.setOnClickListener(this);
        
        Button marketButton = (Button)findViewById(R.id.ButtonMarket);
        marketButton.setOnClickListener(this);
        
        // Expression list
        LinearLayout deco_layout = (LinearLayout)findViewById(R.id.LayoutDeco);
        ImageView imageBanner = (ImageView)findViewById(R.id.ImageClockBanner);
        ImageView imageBanner2 = (ImageView)findViewById(R.id.ImagePesoMemo);
        // is_jp picks the banner images and shows the deco layout; when it is false the deco
        // layout is GONE.
        if (is_jp) {
            imageBanner.setImageResource(R.drawable.peso_clock);
            imageBanner2.setImageResource(R.drawable.peso_memo_07);
            deco_layout.setVisibility(View.VISIBLE);
        }
        else {
            imageBanner.setImageResource(R.drawable.peso_clock_en);
            imageBanner2.setImageResource(R.drawable.peso_memo_07_en);
            deco_layout.setVisibility(View.GONE);
        }
        imageBanner.setOnClickListener(this);
        imageBanner2.setOnClickListener(this);
        
        ImageView imageLink;
        
        imageLink = (ImageView)findViewById(R.id.ImageDeco);
        imageLink.setOnClickListener(this);
        
        imageLink = (ImageView)findViewById(R.id.ImagePeso);
        imageLink.setOnClickListener(this);
        
        imageLink = (ImageView)findViewById(R.id.ImageUrumaDelvi);
        imageLink.setOnClickListener(this);
        
        ImageView image3 = (ImageView)findViewById(R.id.ImageModel);
        image3.setOnClickListener(this);
        
        // Bitmask of enabled expressions for this widget, defaulting to FLAG_EXPRESSION1 alone.
        // onClick edits this in-memory copy, and only ButtonExpressionOK stores it.
        mExpression
            = SharedPreference.read(this.getApplicationContext(),
                Config.PREF_KEY_EXPRESSION + mAppWidgetId ,
                Config.FLAG_EXPRESSION1);
        
        button = (ImageButton)findViewById(R.id.ButtonExpressionOK);
        button.setOnClickListener(this);
        
        ImageView imageThumb01 = (ImageView)findViewById(R.id.ImageThumb01);
        ImageView imageThumb02 = (ImageView)findViewById(R.id.ImageThumb02);
        ImageView imageThumb03 = (ImageView)findViewById(R.id.ImageThumb03);
        ImageView imageThumb04 = (ImageView)findViewById(R.id.ImageThumb04);
        ImageView imageThumb05 = (ImageView)findViewById(R.id.ImageThumb05);
        ImageView imageThumb06 = (ImageView)findViewById(R.id.ImageThumb06);
        ImageView imageThumb07 = (ImageView)findViewById(R.id.ImageThumb07);
        ImageView imageThumb08 = (ImageView)findViewById(R.id.ImageThumb08);
        ImageView imageThumb09 = (ImageView)findViewById(R.id.ImageThumb09);
        ImageView imageThumb10 = (ImageView)findViewById(R.id.ImageThumb10);
        ImageView imageThumb11 = (ImageView)findViewById(R.id.ImageThumb11);
        
        // All eleven thumbnails route to onClick; thumbnails 7 to 11 only open the limited-version
        // dialog.
        imageThumb01.setOnClickListener(this);
        imageThumb02.setOnClickListener(this);
        imageThumb03.setOnClickListener(this);
        imageThumb04.setOnClickListener(this);
        imageThumb05.setOnClickListener(this);
        imageThumb06.setOnClickListener(this);
        imageThumb07.setOnClickListener(this);
        imageThumb08.setOnClickListener(this);
        imageThumb09.setOnClickListener(this);
        imageThumb10.setOnClickListener(this);
        imageThumb11.setOnClickListener(this);
        
        // A set bit shows that expression's own thumbnail, and a cleared bit shows the shared
        // mm_wi_02_s image.
        if ((mExpression & Config.FLAG_EXPRESSION1) != 0) {
            imageThumb01.setImageResource(R.drawable.mm_wi_01_s);
        }
        else {
            imageThumb01.setImageResource(R.drawable.mm_wi_02_s);
        }
        
        if ((mExpression & Config.FLAG_EXPRESSION2) != 0) {
            imageThumb02.setImageResource(R.drawable.mm_wi_01a_s);
        }
        else {
            imageThumb02.setImageResource(R.drawable.mm_wi_02_s);
        }
        
        Button alarmButton = (Button)findViewById(R.id.ButtonAlarm);
        alarmButton.setOnClickListener(this);
    }
    
    /**
     * Shows the point total, then draws each of thumbnails 3 to 6: hatena_re below its threshold,
     * otherwise the on or off image chosen by its mExpression bit. It is called from onResume and
     * onGetPoint, and it only redraws without changing state.
     */
    private void updateViews() {
        int point = mMetapsHelper.getPoint();
        TextView text = (TextView)findViewById(R.id.TextPoint);
        text.setText(getString(R.string.current_point) + point);
        
        ImageView imageThumb03 = (ImageView)findViewById(R.id.ImageThumb03);
        ImageView imageThumb04 = (ImageView)findViewById(R.id.ImageThumb04);
        ImageView imageThumb05 = (ImageView)findViewById(R.id.ImageThumb05);
        ImageView imageThumb06 = (ImageView)findViewById(R.id.ImageThumb06);
        
        // For example, at 60 points thumbnails 3 and 4 show their on or off image, while 5 and 6
        // show hatena_re.
        if (point >= POINT_ITEM03) {
            if ((mExpression & Config.FLAG_EXPRESSION3) != 0) {
                imageThumb03.setImageResource(R.drawable.mm_wi_01b_s);
            }
            else {
                imageThumb03.setImageResource(R.drawable.mm_wi_02_s);
            }
        }
        else {
            imageThumb03.setImageResource(R.drawable.hatena_re);
        }
        
        if (point >= POINT_ITEM04) {
            if ((mExpression & Config.FLAG_EXPRESSION4) != 0) {
                imageThumb04.setImageResource(R.drawable.mm_wi_01c_s);
            }
            else {
                imageThumb04.setImageResource(R.drawable.mm_wi_02_s);
            }
        }
        else {
            imageThumb04.setImageResource(R.drawable.hatena_re);
        }
        
        if (point >= POINT_ITEM05) {
            if ((mExpression & Config.FLAG_EXPRESSION5) != 0) {
                imageThumb05.setImageResource(R.drawable.mm_wi_01d_s);
            }
            else {
                imageThumb05.setImageResource(R.drawable.mm_wi_02_s);
            }
        }
        else {
            imageThumb05.setImageResource(R.drawable.hatena_re);
        }
        
        if (point >= POINT_ITEM06) {
            if ((mExpression & Config.FLAG_EXPRESSION6) != 0) {
                imageThumb06.setImageResource(R.drawable.mm_wi_01e_s);
            }
            else {
                imageThumb06.setImageResource(R.drawable.mm_wi_02_s);
            }
        }
        else {
            imageThumb06.setImageResource(R.drawable.hatena_re);
        }
    }
    
    /**
     * Static variant of the message choice in setupViews. It checks whether the default locale
     * equals Locale.JAPAN rather than calling Util.isJapan, and it has no five-minute limit and no
     * timestamp update.
     */
    public static String getMessage() {
        if (Locale.JAPAN.equals(Locale.getDefault())){
            int idx = Util.getRandomNumber(Config.sMessage.length, -1);
            return Config.sMessage[idx];
        }
        else {
            int idx = Util.getRandomNumber(Config.sMessageEn.length, -1);
            return Config.sMessageEn[idx];
        }
    }
    
    /**
     * Dispatches on the clicked view's id. Thumbnail clicks change only mExpression and the image,
     * and nothing is stored until ButtonExpressionOK.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ImageThumb01) {
            ImageView image1 = (ImageView)findViewById(R.id.ImageThumb01);
            if ((mExpression & Config.FLAG_EXPRESSION1) != 0) {
                image1.setImageResource(R.drawable.mm_wi_02_s);
                // The flag is subtracted only after the bit was seen set, and added only when it
                // is clear, so each branch acts as toggling that single bit.
                mExpression -= Config.FLAG_EXPRESSION1;
            }
            else {
                image1.setImageResource(R.drawable.mm_wi_01_s);
                mExpression += Config.FLAG_EXPRESSION1;
            }
        }
        else if (id == R.id.ImageThumb02) {
            ImageView image2 = (ImageView)findViewById(R.id.ImageThumb02);
            if ((mExpression & Config.FLAG_EXPRESSION2) != 0) {
                image2.setImageResource(R.drawable.mm_wi_02_s);
                mExpression -= Config.FLAG_EXPRESSION2;
            }
            else {
                image2.setImageResource(R.drawable.mm_wi_01a_s);
                mExpression += Config.FLAG_EXPRESSION2;
            }
        }
        else if (id == R.id.ImageThumb03) {
            // The point total is read again at click time; below the threshold the bit is left
            // untouched and openMetaps receives the required amount.
            if (mMetapsHelper.getPoint() >= POINT_ITEM03) {
                // The clicked view is the ImageThumb03 view itself, so it is used directly instead
                // of a lookup.
                ImageView image3 = (ImageView)v;
                if ((mExpression & Config.FLAG_EXPRESSION3) != 0) {
                    image3.setImageResource(R.drawable.mm_wi_02_s);
                    mExpression -= Config.FLAG_EXPRESSION3;
                }
                else {
                    image3.setImageResource(R.drawable.mm_wi_01b_s);
                    mExpression += Config.FLAG_EXPRESSION3;
                }
            }
            else {
                mMetapsHelper.openMetaps(POINT_ITEM03);
            }
        }
        else if (id == R.id.ImageThumb04) {
            if (mMetapsHelper.getPoint() >= POINT_ITEM04) {
                ImageView image4 = (ImageView)v;
                if ((mExpression & Config.FLAG_EXPRESSION4) != 0) {
                    image4.setImageResource(R.drawable.mm_wi_02_s);
                    mExpression -= Config.FLAG_EXPRESSION4;
                }
                else {
                    image4.setImageResource(R.drawable.mm_wi_01c_s);
                    mExpression += Config.FLAG_EXPRESSION4;
                }
            }
            else {
                mMetapsHelper.openMetaps(POINT_ITEM04);
            }
        }
        else if (id == R.id.ImageThumb05) {
            if (mMetapsHelper.getPoint() >= POINT_ITEM05) {
                ImageView image5 = (ImageView)v;
                if ((mExpression & Config.FLAG_EXPRESSION5) != 0) {
                    image5.setImageResource(R.drawable.mm_wi_02_s);
                    mExpression -= Config.FLAG_EXPRESSION5;
                }
                else {
                    image5.setImageResource(R.drawable.mm_wi_01d_s);
                    mExpression += Config.FLAG_EXPRESSION5;
                }
            }
            else {
                mMetapsHelper.openMetaps(POINT_ITEM05);
            }
        }
        else if (id == R.id.ImageThumb06) {
            if (mMetapsHelper.getPoint() >= POINT_ITEM06) {
                ImageView image6 = (ImageView)v;
                if ((mExpression & Config.FLAG_EXPRESSION6) != 0) {
                    image6.setImageResource(R.drawable.mm_wi_02_s);
                    mExpression -= Config.FLAG_EXPRESSION6;
                }
                else {
                    image6.setImageResource(R.drawable.mm_wi_01e_s);
                    mExpression += Config.FLAG_EXPRESSION6;
                }
            }
            else {
                mMetapsHelper.openMetaps(POINT_ITEM06);
            }            
        }
        else if (id == R.id.ImageThumb07
            || id == R.id.ImageThumb08
            || id == R.id.ImageThumb09
            || id == R.id.ImageThumb10
            || id == R.id.ImageThumb11) {
            // Only in the full version
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Yes opens LINK_FULL_VERSION as ACTION_VIEW in a new task; any exception from
            // startActivity is swallowed, so the tap does nothing if no app can handle it.
            builder.setTitle(R.string.app_name);
            builder.setIcon(R.drawable.icon);
            builder.setMessage(R.string.limited_msg);
            
            builder.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(Config.LINK_FULL_VERSION));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                });
            builder.setNegativeButton(getString(R.string.no), null);
            
            builder.show();
        }
        else if (id == R.id.ButtonExpressionOK) {
            // An all-clear mask is rejected with a dialog and the activity stays open, so this
            // path never stores a mask of 0.
            if (mExpression == 0) {
                // 全部OFFはあんまり
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_name);
                builder.setIcon(R.drawable.icon);
                builder.setMessage(R.string.select_error_msg);
                builder.setPositiveButton("OK", null);
                builder.show();
            }
            else {
                // provider に変化があることを通知
                SharedPreference.write(this.getApplicationContext(),
                    Config.PREF_KEY_EXPRESSION + mAppWidgetId ,
                    mExpression);
                
                // The preference is written first, so it already holds the new mask when the
                // broadcast goes out; finish then closes the screen.
                sendIntentToWidgetProvider();
                
                finish(); 
            }
        }
        else if (id == R.id.ButtonClockStyleOK) {
            RadioGroup g = (RadioGroup)findViewById(R.id.RadioGroup);
            // Anything other than Radio12, including no selection (-1), saves 24-hour. No
            // broadcast is sent for style or font changes, unlike the expression path.
            int style = g.getCheckedRadioButtonId();
            if (style == R.id.Radio12) {
                SharedPreference.write(this,
                    Config.PREF_KEY_CLOCK_STYLE + mAppWidgetId,
                    false);
            }
            else {
                SharedPreference.write(this,
                    Config.PREF_KEY_CLOCK_STYLE + mAppWidgetId,
                    true);
            }
            
            finish();
        }
        else if (id == R.id.ButtonClockFontOK) {
            RadioGroup g = (RadioGroup)findViewById(R.id.RadioGroup2);
            int type = g.getCheckedRadioButtonId();
            // Only types 1 to 3 save and close. RadioType4 shows a dialog and keeps both the
            // stored font and the activity, and with no selection nothing happens.
            if (type == R.id.RadioType1) {
                SharedPreference.write(this,
                    Config.PREF_KEY_CLOCK_FONT + mAppWidgetId,
                    0);
                finish();
            }
            else if (type == R.id.RadioType2) {
                SharedPreference.write(this,
                    Config.PREF_KEY_CLOCK_FONT + mAppWidgetId,
                    1);
                finish();
            }
            else if (type == R.id.RadioType3) {
                SharedPreference.write(this,
                    Config.PREF_KEY_CLOCK_FONT + mAppWidgetId,
                    2);
                finish();
            }            
            else if (type == R.id.RadioType4) {
                // this font is only in the full version
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_name);
                builder.setIcon(R.drawable.icon);
                builder.setMessage(R.string.error);
                
                builder.setPositiveButton(getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(Uri.parse(Config.LINK_FULL_VERSION));
                                startActivity(intent);
                            } catch (Exception e) {
                            }
                        }
                    });
                builder.setNegativeButton(getString(R.string.no), null);
                
                builder.show();
            }
        }
        else if (id == R.id.ButtonMarket) {
            // These link taps all hand a target string to Util.startActivity2; most targets come
            // from Config, and three are inline strings.
            Util.startActivity2(this, Config.LINK_FULL_VERSION);
        }
        else if (id == R.id.ImageClockBanner) {
            Util.startActivity2(this, Config.LINK_PESO_CLOCK);
        }
        else if (id == R.id.ImagePesoMemo) {
            Util.startActivity2(this, Config.LINK_PESO_MEMO);
        }
        else if (id == R.id.ImagePeso) {
            Util.startActivity2(this, "http://market.example/lite/market.php?from=mukitamago&type=pub&val=peso.apps.pub.arts");
        }
        else if (id == R.id.ImageUrumaDelvi) {
            Util.startActivity2(this, "http://market.example/lite/market.php?from=mukitamago&type=pub&val=Arts with Sample Artist");
        }
        else if (id == R.id.ImageModel) {
            Util.startActivity2(this, "http://market.example/lite/market.php?from=mukitamago&type=pub&val=baroqueworks");
        }
        else if (id == R.id.ImageDeco) {
            Util.startActivity2(this, Config.LINK_DECO);
        }
        else if (id == R.id.ButtonAlarm) {
            // Uses the platform SET_ALARM action by its string; if no activity handles it,
            // startActivity throws and an info dialog is shown instead.
            try {
                Intent intent = new Intent("android.intent.action.SET_ALARM");
                startActivity(intent);                
            } catch (Exception e) {
                AlertDialog dlg = new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setIcon(R.drawable.icon)
                    .setMessage(R.string.alarm_limited_msg)
                    .create();
                // The OK handler is empty because an AlertDialog button dismisses the dialog by
                // itself.
                dlg.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });
                dlg.show();
            }
        }
    }
    
    // provider に変化があることを通知(Broadcast)
    private void sendIntentToWidgetProvider() {
        // Explicit intent to MukitamagoWidgetProvider carrying this widget's id, so the change is
        // delivered to that provider class.
        Intent intent = new Intent(Detailctivity.this,
            MukitamagoWidgetProvider.class);
        intent.setAction(Config.ACTION_EXPRESSION_CHANGED);
        
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        Detailctivity.this.sendBroadcast(intent);
    }
    
    @Override
    public void onGetPoint(int point) {
        // point is formatted into the metaps_get_point string, and the thumbnails are redrawn
        // because thresholds may now be met.
        String msg = String.format(getString(R.string.metaps_get_point), point);
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        
        updateViews();
    }
}
