/*
 * Binds a native ad's first image URL into an ImageView through the Universal Image Loader
 * singleton, using the shared display options from ImageLoaderHelper.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.widget.ImageView;

import java.util.List;

public class AdImageBinder extends FloatValueHolder {
    private ImageView imageView;
    public AdImageBinder(ImageView imageView){
        this.imageView = imageView;
    }


    /**
     * Does nothing when the view is null or the ad has no URLs. Only index 0 is shown and any
     * further URLs are ignored. ad must not be null, since getImageUrls is called on it directly.
     */
    @Override
    public void bindData(NativeAdController<?> ad) {
        long startTime = System.currentTimeMillis();
        if (imageView != null) {
            List<String> urls = ad.getImageUrls();
            if (null != urls && !urls.isEmpty()) {
                String url = urls.get(0);
                ImageLoader.getInstance().displayImage(url, imageView, ImageLoaderHelper.getImageLoaderConfig());
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1716177178477L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
