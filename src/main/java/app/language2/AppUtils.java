/*
 * Holds app-wide language state and two helpers that send the user to other apps. The languages
 * list pairs each display name with a numeric id, a language code and a drawable flag.
 * languageLiveData, selectedLanguage, initialized and pending are static mutable fields shared by
 * every caller, so a change made from one screen is seen by all. openMarketPage and
 * openAppSettings each build an Intent for this app's own package name and start it.
 */
package app.language2;

import language.Language;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.screens.BaseSpeedTestActivity;
import com.misadex.lteModeOnly.speedTest.dataUsage.network.R;

import java.util.Arrays;

public abstract class AppUtils {
    /**
     * Observable flag that starts as false; observers registered on it are notified on each
     * setValue or postValue.
     */
    public static final MutableLiveData<Boolean> languageLiveData = new MutableLiveData<>(false);
    /**
     * Fixed-size list from Arrays.asList: entries can be replaced with set, but add or remove
     * throws UnsupportedOperationException. The second argument is an id, not the list position,
     * and the ids skip values such as 16 and 66. For example, English sits at index 21 with id 0,
     * and System Default has id 1000 while sharing the code "en" with English. Neither the index
     * nor the code alone identifies an entry.
     */
    public static final List<Language> languages = Arrays.asList(new Language("System Default", 1000, "en", R.drawable.system_language),
            new Language("Afrikaans", 1, "af", R.drawable.afrikaans),
            new Language("Albanian", 2, "sq", R.drawable.albanian),
            new Language("Amharic", 3, "am", R.drawable.amharic),
            new Language("Arabic", 4, "ar", R.drawable.arabic),
            new Language("Armenian", 5, "hy", R.drawable.armenian),
            new Language("Azerbaijani", 6, "az", R.drawable.azerbaijani),
            new Language("Basque", 7, "eu", R.drawable.basque),
            new Language("Belarusian", 8, "be", R.drawable.belarusian),
            new Language("Bengali", 9, "bn", R.drawable.bengali),
            new Language("Bosnian", 10, "bs", R.drawable.bosnian),
            new Language("Bulgarian", 11, "bg", R.drawable.bulgarian),
            new Language("Catalan", 12, "ca", R.drawable.catalan),
            new Language("Cebuano", 13, "ceb", R.drawable.cebuano),
            new Language("Chichewa", 14, "ny", R.drawable.chichewa),
            new Language("Chinese Simplified", 15, "zh", R.drawable.chineese_simplified),
            new Language("Corsican", 17, "co", R.drawable.corsican),
            new Language("Croatian", 18, "hr", R.drawable.croatian),
            new Language("Czech", 19, "cs", R.drawable.czech),
            new Language("Danish", 20, "da", R.drawable.danish),
            new Language("Dutch", 21, "nl", R.drawable.dutch),
            new Language("English", 0, "en", R.drawable.english),
            new Language("Esperanto", 22, "eo", R.drawable.esperanto),
            new Language("Estonian", 23, "et", R.drawable.estonian),
            new Language("Filipino", 24, "fil", R.drawable.filipino),
            new Language("Finnish", 25, "fi", R.drawable.finnish),
            new Language("French", 26, "fr", R.drawable.french),
            new Language("Frisian", 27, "fy", R.drawable.frisian),
            new Language("Galician", 28, "gl", R.drawable.galician),
            new Language("Georgian", 29, "ka", R.drawable.georgian),
            new Language("German", 30, "de", R.drawable.german),
            new Language("Greek", 31, "el", R.drawable.greek),
            new Language("Gujarati", 32, "gu", R.drawable.gujarati),
            new Language("Haitian Creole", 33, "ht", R.drawable.haitian_creole),
            new Language("Hausa", 34, "ha", R.drawable.hausa),
            new Language("Hawaiian", 35, "haw", R.drawable.hawaiian),
            new Language("Hebrew", 36, "iw", R.drawable.hebrew),
            new Language("Hindi", 37, "hi", R.drawable.hindi),
            new Language("Hmong", 38, "hmn", R.drawable.hmong),
            new Language("Hungarian", 39, "hu", R.drawable.hungarian),
            new Language("Icelandic", 40, "is", R.drawable.icelandic),
            new Language("Igbo", 41, "ig", R.drawable.igbo),
            new Language("Indonesian", 42, "in", R.drawable.indonesian),
            new Language("Irish", 43, "ga", R.drawable.irish),
            new Language("Italian", 44, "it", R.drawable.italian),
            new Language("Japanese", 45, "ja", R.drawable.japanese),
            new Language("Javanese", 46, "jv", R.drawable.javanese),
            new Language("Kannada", 47, "kn", R.drawable.kannada),
            new Language("Kazakh", 48, "kk", R.drawable.kazakh),
            new Language("Khmer", 49, "km", R.drawable.khmer),
            new Language("Korean", 50, "ko", R.drawable.korean),
            new Language("Kurdish", 51, "ku", R.drawable.kurdish),
            new Language("Kyrgyz", 52, "ky", R.drawable.kyrgiz),
            new Language("Lao", 53, "lo", R.drawable.lao),
            new Language("Latin", 54, "la", R.drawable.latin),
            new Language("Latvian", 55, "lv", R.drawable.latvian),
            new Language("Lithuanian", 56, "lt", R.drawable.lithuanian),
            new Language("Luxembourgish", 57, "lb", R.drawable.luxembourgish),
            new Language("Macedonian", 58, "mk", R.drawable.macedonian),
            new Language("Malagasy", 59, "mg", R.drawable.magalasy),
            new Language("Malay", 60, "ms", R.drawable.malay),
            new Language("Malayalam", 61, "ml", R.drawable.malayalam),
            new Language("Maltese", 62, "mt", R.drawable.maltese),
            new Language("Maori", 63, "mi", R.drawable.maori),
            new Language("Marathi", 64, "mr", R.drawable.marathi),
            new Language("Mongolian", 65, "mn", R.drawable.mongolian),
            new Language("Nepali", 67, "ne", R.drawable.nepali),
            new Language("Norwegian", 68, "no", R.drawable.norwegian),
            new Language("Pashto", 69, "ps", R.drawable.pashto),
            new Language("Persian", 70, "fa", R.drawable.persian),
            new Language("Russian", 75, "ru", R.drawable.russian),
            new Language("Spanish", 86, "es", R.drawable.spainsh),
            new Language("Swedish", 89, "sv", R.drawable.swedish),
            new Language("Turkish", 94, "tr", R.drawable.turkish),
            new Language("Urdu", 96, "ur", R.drawable.urdu)
    );

    /**
     * Null until some code assigns it; nothing in this class sets it.
     */
    public static Language selectedLanguage;

    public static boolean initialized = true;

    public static boolean pending = false;


    /**
     * Opens this app's store listing through the market: scheme. If no installed activity handles
     * that scheme, it opens the https web address of the same listing instead.
     */
    public static void openMarketPage(Context context) {
        String appPackageName = context.getPackageName();
        try {
            Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            // NEW_TASK is needed because context may be an application or service context, and
            // startActivity from such a context throws without this flag.
            appStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appStoreIntent);
        } catch (ActivityNotFoundException e) {
            // Reached only when startActivity threw ActivityNotFoundException, meaning no app is
            // registered for market: links.
            Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
            appStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(appStoreIntent);
        }
    }


    /**
     * Opens the system details screen for this app's package.
     */
    public static void openAppSettings(BaseSpeedTestActivity activity) {
        Intent i = new Intent();
        final String PACKAGE_NAME = "package";
        final int SDK_INT = Build.VERSION.SDK_INT;
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri;
        // Both branches produce the same URI, package:<this package>. On O and later it is built
        // with Uri.fromParts, which encodes the package name as the scheme-specific part.
        if (SDK_INT >= Build.VERSION_CODES.O) {
            uri = Uri.fromParts(PACKAGE_NAME, activity.getPackageName(), null);
        } else {
            // Below O the intent also gets CATEGORY_DEFAULT, and the URI is parsed from a
            // concatenated string.
            i.addCategory(Intent.CATEGORY_DEFAULT);
            uri = Uri.parse(PACKAGE_NAME + ":" + activity.getPackageName());
        }
        i.setData(uri);
        // The null Bundle means no activity options, such as transition animations, are applied.
        activity.startActivity(i, null);
    }

}
