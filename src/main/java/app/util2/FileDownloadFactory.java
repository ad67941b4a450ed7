/*
 * Builds an a_2 from an f wrapping i, the given ValueSupplier and one DataModule shared by every
 * object it creates.
 */
package app.util2;

import androidx.core.util.f;

import app.common.DataModule;

import com.huawei.location.lite.common.util.filedownload.a_2;

public abstract class FileDownloadFactory {

    public static final DataModule pool = new DataModule(21);

    public static a_2 create(int i, ValueSupplier supplier) {
        return new a_2(new f(i), supplier, pool);
    }
}
