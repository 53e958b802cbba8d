package platform.compat;

import android.graphics.BitmapFactory;
import android.view.autofill.AutofillManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class CompatUtils {
  public static void clearOutColorSpace(BitmapFactory.Options options) {
    options.outColorSpace = null;
  }

  public static void clearOutConfig(BitmapFactory.Options options) {
    options.outConfig = null;
  }

  public static void clearPreferredColorSpace(BitmapFactory.Options options) {
    options.inPreferredColorSpace = null;
  }

  /**
   * Throws FileAlreadyExistsException if link already exists. The target does not have to exist.
   */
  public static void createSymlink(Path link, Path target, FileAttribute[] attributes) throws IOException {
    Files.createSymbolicLink(link, target, attributes);
  }

  public static AutofillManager.AutofillCallback asAutofillCallback(Object callback) {
    // Throws ClassCastException unless callback is an AutofillCallback. A null callback is
    // returned as null.
    return (AutofillManager.AutofillCallback) callback;
  }
}
