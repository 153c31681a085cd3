package app.core;

import android.content.pm.PackageManager;

public interface ChecksumCallback extends PackageManager.OnChecksumsReadyListener {
}
