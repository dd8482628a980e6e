/*
 * Names Universal Image Loader cache files by the decimal String.hashCode of the image URI, which
 * may be negative.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

public class HashCodeKeyGenerator implements FileNameGenerator{

    @Override
    public String generate(String imageUri) {
        return String.valueOf(imageUri.hashCode());
    }
}
