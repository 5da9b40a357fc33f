package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import app.callback.CallbackDispatcher;
import app.chat.support.Alignment;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.HttpException;

// Left out of the build: the supertype androidx.preference.m, an R8-renamed internal of the
// preference library that the served library does not have; f_2 only overrides toString for it.
public abstract class f_2 /* implements androidx.preference.m */ {
  /**
   * Shared by all instances. After the first NoSuchMethodError from the transition alpha calls,
   * every later alpha get or set goes straight to the View methods.
   */
  public static boolean b = true;

  /** Cached reflective handle to View.mViewFlags, looked up once. */
  public static Field c;

  /**
   * Set after the first lookup whether or not the field was found, so a failed lookup is never
   * retried.
   */
  public static boolean d;

  public static String e;

  public final int a;

  public f_2(int kind) {
    this.a = kind;
  }

  public static Drawable e(Context context, int resId) {
    return AppCompatResources.getDrawable(context, resId);
  }

  public static void g(Throwable throwable) {
    if (throwable instanceof HttpException) {
      HttpException httpException = (HttpException) throwable;
      // Reading or parsing the body can fail. Such errors are swallowed, so logging never throws
      // out of g.
      if ((httpException.response() != null) && (httpException.response().errorBody() != null)) {
        try {
          c_2.x("HttpException errorBody json="
              + new JSONObject(httpException.response().errorBody().string()));
        } catch (Exception ignored) {
        }
      }
    }
  }

  public static void m(Fragment fragment, String packageName) {
    Uri uri = Uri.parse("package:" + packageName);
    // The result arrives in onActivityResult with request code 14.
    fragment.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri), 14);
  }

  public static String d(androidx.health.platform.client.proto.ByteString bytes) {
    // Capacity is only a hint. Each byte can grow to four characters, for example "\000".
    StringBuilder builder = new StringBuilder(bytes.size());

    for (int i = 0; i < bytes.size(); ++i) {
      byte value = bytes.byteAt(i);
      switch (value) {
        case 7:
          builder.append("\\a");
          break;
        case 8:
          builder.append("\\b");
          break;
        case 9:
          builder.append("\\t");
          break;
        case 10:
          builder.append("\\n");
          break;
        case 11:
          builder.append("\\v");
          break;
        case 12:
          builder.append("\\f");
          break;
        case 13:
          builder.append("\\r");
          break;
        case 34:
          builder.append("\\\"");
          break;
        case 39:
          builder.append("\\'");
          break;
        case 92:
          builder.append("\\\\");
          break;
        default:
          // Bytes are signed, so values 128 to 255 arrive negative and take the octal branch.
          if (value >= 32 && value <= 126) {
            builder.append((char) value);
          } else {
            // Non-printable bytes are written as three-digit octal escapes.
            builder.append('\\');
            // The masks keep only the low 8 bits of the sign-extended value. For example, byte -1
            // gives 3, 7, 7, written as "\377".
            builder.append((char) ((value >>> 6 & 3) + 48));
            builder.append((char) ((value >>> 3 & 7) + 48));
            builder.append((char) ((value & 7) + 48));
          }
      }
    }

    return builder.toString();
  }

  /*
   * Left out of the build: a, b, c, h and i are the atomic-helper hooks of concurrent-futures'
   * AbstractResolvableFuture (its renamed internal future, listener and waiter classes h_2, d_2,
   * g_2), which the served library keeps package-private. No app code calls them.
   *
  public abstract boolean a(
      androidx.concurrent.futures.h_2 future,
      androidx.concurrent.futures.d_2 expected,
      androidx.concurrent.futures.d_2 update);

  public abstract boolean b(androidx.concurrent.futures.h_2 future, Object expected, Object update);

  public abstract boolean c(
      androidx.concurrent.futures.h_2 future,
      androidx.concurrent.futures.g_2 expected,
      androidx.concurrent.futures.g_2 update);
  */

  public float f(View view) {
    if (b) {
      try {
        return view.getTransitionAlpha();
      } catch (NoSuchMethodError error) {
        b = false;
      }
    }

    return view.getAlpha();
  }

  /*
  public abstract void h(androidx.concurrent.futures.g_2 waiter, androidx.concurrent.futures.g_2 next);

  public abstract void i(androidx.concurrent.futures.g_2 waiter, Thread thread);
  */

  public void j(View view, float alpha) {
    if (b) {
      try {
        view.setTransitionAlpha(alpha);
        return;
      } catch (NoSuchMethodError error) {
        b = false;
      }
    }

    view.setAlpha(alpha);
  }

  public void k(View view, int flags) {
    if (!d) {
      try {
        Field field = View.class.getDeclaredField("mViewFlags");
        c = field;
        field.setAccessible(true);
      } catch (NoSuchFieldException ignored) {
      }

      d = true;
    }

    Field field = c;
    // If the lookup failed, c is null and the call does nothing.
    if (field != null) {
      try {
        int current = field.getInt(view);
        // Clears bits 0xC of the current flags, then ORs in flags unmasked. For example, current
        // 0x1C with flags 4 gives 0x14.
        c.setInt(view, flags | current & ~0xc);
      } catch (IllegalAccessException ignored) {
      }
    }
  }

  /**
   * Returns the trimmed cells of a row framed by '|' after trimming, or null otherwise. Limit -1
   * keeps empty cells: "| a || b |" gives ["a", "", "b"].
   */
  public static String[] l(String row) {
    String line = row.trim();
    if (line.length() >= 2 && line.charAt(0) == '|' && line.charAt(line.length() - 1) == '|') {
      String[] parts = line.substring(1, line.length() - 1).split("\\|", -1);
      for (int i = 0; i < parts.length; i++) {
        parts[i] = parts[i].trim();
      }
      return parts;
    }
    return null;
  }

  public static CallbackDispatcher n(String markdown) {
    if (!TextUtils.isEmpty(markdown)) {
      String[] lines = markdown.split("\n", -1);
      if (lines.length >= 2) {
        String[] headers = l(lines[0]);
        if (headers != null && headers.length != 0) {
          String separator = lines[1];
          int columnCount = headers.length;
          String[] alignStrs = l(separator);
          Alignment[] alignments = null;
          if (alignStrs != null && alignStrs.length == columnCount) {
            alignments = new Alignment[alignStrs.length];
            for (int i = 0; i < alignStrs.length; i++) {
              String as = alignStrs[i];
              if (as.isEmpty() || !as.matches(":?-+:?")) {
                alignments = null;
                break;
              }
              boolean startsWithColon = as.startsWith(":");
              boolean endsWithColon = as.endsWith(":");
              if (startsWithColon && endsWithColon) {
                alignments[i] = Alignment.CENTER;
              } else if (endsWithColon) {
                alignments[i] = Alignment.RIGHT;
              } else {
                alignments[i] = Alignment.LEFT;
              }
            }
          }
          if (alignments == null) {
            return null;
          }
          ArrayList<String[]> rows = new ArrayList<>();
          for (int i = 2; i < lines.length; i++) {
            String line = lines[i];
            // Blank or unframed lines are skipped rather than ending the table.
            if (!line.trim().isEmpty()) {
              String[] cells = l(line);
              if (cells != null) {
                if (cells.length != headers.length) {
                  // Pad or cut the row to the header's column count.
                  String[] normalized = new String[headers.length];
                  for (int j = 0; j < headers.length; j++) {
                    normalized[j] = j < cells.length ? cells[j] : "";
                  }
                  cells = normalized;
                }
                rows.add(cells);
              }
            }
          }
          // Row 0 holds the headers, and body rows follow in order. A table with no body rows
          // gives a single-row array.
          String[][] data = new String[rows.size() + 1][];
          data[0] = headers;
          for (int i = 0; i < rows.size(); i++) {
            data[i + 1] = rows.get(i);
          }
          return new CallbackDispatcher(data, 18, alignments, false);
        }
      }
    }
    return null;
  }

  /*
   * Left out of the build with the supertype above: this toString belongs to androidx.preference.m.
   *
  @Override
  public String toString() {
    switch (this.a) {
      default:
        return super.toString();
      case 9:
        return Strings.concat("[", ",0,0", "]");
    }
  }
  */
}
