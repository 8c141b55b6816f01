package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * Told what the GDT app dialog (install or open a downloaded app) did: the dialog's type when it comes up
 * ({@link #setApkType}) and the type the user then opened ({@link #setOpenApkType}).
 */
public interface AppStatusListener {

    void setApkType(GdtApkType.Type type);

    void setOpenApkType(GdtApkType.Type type);
}
