/*
 * Sets up the global Universal Image Loader instance and holds one shared set of display options.
 * initImageLoaderConfig has to run before images are loaded through ImageLoader.getInstance(). It
 * installs an unlimited disk cache in the fixed image cache directory, naming files from a hash of
 * the URI plus a suffix. It also installs a downloader that returns null for local files it cannot
 * read. hadPermission checks two runtime permissions together.
 */
package com.telmeno.core.base.net.imageLoader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.telmeno.core.base.BaseApplicationProxy;
import com.telmeno.core.base.common.BaseConstants;
import com.telmeno.core.base.utils.FileUtil;
import com.quavafen.template.StringCipher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class ImageOptionUtils {


    /**
     * A single options object that caches in both memory and disk, returned to every caller of
     * getDefaultOption.
     */
    private static final DisplayImageOptions sDefaultOption = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true).build();


    public static DisplayImageOptions getDefaultOption() {
        return sDefaultOption;
    }

    /**
     * Returns true only when both permissions, whose names come from StringCipher, are granted; if
     * either one is denied, the result is false.
     */
    private static boolean hadPermission() {
        String permission = StringCipher.decrypt("");
        int res = ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(), permission);
        int res1 = ContextCompat.checkSelfPermission(BaseApplicationProxy.getContext(), StringCipher.decrypt(""));
        if ((res != PackageManager.PERMISSION_GRANTED) || (res1 != PackageManager.PERMISSION_GRANTED)) {
            return false;
        }
        return true;
    }

    public static void initImageLoaderConfig(Context context) {
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context)
                .diskCache(new UnlimitedDiskCache(new File(BaseConstants.Path.IMAGE_CACHE_PATH),
                        null, new HashCodeFileNameGenerator() {
                    @Override
                    public String generate(String imageUri) {
                        if(imageUri != null && !TextUtils.isEmpty(imageUri)){
                            String lastPathSuffix = Uri.parse(imageUri).getLastPathSegment();
                            if(lastPathSuffix!=null){
                                String extName = FileUtil.getExtensionName(lastPathSuffix);
                                if(extName != null && !extName.equals(lastPathSuffix)) {
                                    return super.generate(imageUri) + StringCipher.decrypt("") + lastPathSuffix;
                                }
                            }
                            return super.generate(imageUri) + StringCipher.decrypt("");
                        }else {
                            return StringCipher.decrypt("");
                        }


                    }
                }))
                .imageDownloader(new BaseImageDownloader(context) {
                    @Override
                    protected InputStream getStreamFromFile(String imageUri, Object extra) throws IOException {
                        try {
                            // The IOException is turned into null, so a missing or unreadable
                            // local file reaches the loader as a null stream instead of an
                            // exception.
                            return super.getStreamFromFile(imageUri, extra);
                        } catch (IOException e) {//读取文件失败时返回 null
                            return null;
                        }
                    }
                })
                .build());

        // Runs after init, so the cache directory is passed to FileUtil.hideMedia once the loader
        // is configured to use it.
        FileUtil.hideMedia(BaseConstants.Path.IMAGE_CACHE_PATH);
    }

}
