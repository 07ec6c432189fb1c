/*
 * Replaces ARouter's ClassUtils.getFileNameByPackageName under Robolectric. It gathers the fully
 * qualified names of the classes directly in a package from each class-path root holding it,
 * whether a directory or a jar.
 */
package com.norsavel.app;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

/**
 * The host's side of ARouter's start: on a phone ARouter finds its route tables by scanning the
 * APK's dex files; Robolectric has none, so the tables are found on the class path instead.
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowClassUtils {
  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName)
      throws IOException {
    // Using a set means a class found under more than one root is named only once.
    Set<String> names = new HashSet<>();
    String dir = packageName.replace('.', '/');
    Enumeration<URL> urls = ShadowClassUtils.class.getClassLoader().getResources(dir);
    while (urls.hasMoreElements()) {
      URL url = urls.nextElement();
      if ("file".equals(url.getProtocol())) {
        // A directory URL may carry $ as %24, and turning it back makes the path name the real
        // directory.
        Path root = Paths.get(url.getPath().replace("%24", "$"));
        try (Stream<Path> files = Files.list(root)) {
          files.map(p -> p.getFileName().toString()).filter(n -> n.endsWith(".class"))
              .forEach(n -> names.add(packageName + "." + n.substring(0, n.length() - 6)));
        }
      } else if ("jar".equals(url.getProtocol())) {
        Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
        while (entries.hasMoreElements()) {
          String n = entries.nextElement().getName();
          // No further slash after "dir/" keeps only direct entries, so for dir com/a the entry
          // com/a/b/X.class is skipped.
          if (n.startsWith(dir + "/") && n.endsWith(".class") && n.indexOf('/', dir.length() + 1) < 0) {
            names.add(n.substring(0, n.length() - 6).replace('/', '.'));
          }
        }
      }
    }
    return names;
  }
}
