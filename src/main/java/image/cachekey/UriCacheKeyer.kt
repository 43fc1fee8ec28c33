package image.cachekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

class UriCacheKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        // Only app resource URIs get the current night mode appended to the key.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            "$data-${options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            // Other schemes key on the URI string alone, so one entry serves both light and dark
            // modes.
            data.toString()
        }
    }

}
