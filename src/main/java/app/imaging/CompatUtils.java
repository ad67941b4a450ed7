/*
 * Groups unrelated static helpers that share no state and can be called in any order. One checks
 * whether the last certificate of a chain names the software attestation root. Two look up an
 * activity for an image-picking intent action. One maps a media kind to a MIME filter, and one
 * writes surrounding text and selection bounds into an EditorInfo's extras.
 */
package app.imaging;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.j0_2;

import app.network.CertParser;

import media.AnyMediaKind;
import media.ImageVideoMediaKind;
import media.MediaPermissionType;
import media.VideoMediaKind;

import com.huawei.wisesecurity.ucs.common.exception.UcsException;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.NoWhenBranchMatchedException;

public abstract class CompatUtils {
	/**
	 * A copy-on-write list, so a thread iterating it works on a snapshot while other threads add
	 * or remove entries.
	 */
	public static CopyOnWriteArrayList callbacks;

	/**
	 * Only a non-empty array whose last element is non-null gets parsed. A null or empty array, or
	 * a null last element, throws UcsException.
	 */
	public static boolean isRootCertSupport(Certificate[] certificates) throws UcsException {
		if (certificates != null && certificates.length > 0) {
			Certificate certificate = certificates[certificates.length - 1];
			if (certificate == null) {
				throw new UcsException(1022L, "params certificate is null!");
			} else {
				String cn = null;
				X509Certificate x509Certificate;
				try {
					x509Certificate = CertParser.parseCertificate(com.bumptech.glide.e.b(0, certificate.getEncoded()));
				} catch (CertificateEncodingException e) {
					// An encoding failure becomes a UcsException that carries the original
					// exception's message.
					throw new UcsException(1022L,
							"get certificate param fail: " + e.getMessage());
				}

				// The subject DN is split on commas, and the first part starting with "CN=" gives
				// the name. If no part does, cn stays null and the result is false.
				String[] parts = x509Certificate.getSubjectDN().getName().split(",");
				int length = parts.length;

				for (int i = 0; i < length; ++i) {
					String pattern = parts[i];
					if (pattern.startsWith("CN=")) {
						cn = pattern.substring("CN=".length());
						break;
					}
				}

				return "Android Keystore Software Attestation Root".equals(cn);
			}
		} else {
			throw new UcsException(1022L, "isRootCertSupport params certificates is null!");
		}
	}

	public static ResolveInfo findGmsPhotoPicker(j0_2 activity) {
		Intent intent = new Intent("com.google.android.gms.provider.action.PICK_IMAGES");
		PackageManager pm = activity.getPackageManager();
		// resolveActivity returns null when no activity handles the action, so callers must check
		// the result before using it.
		ResolveInfo info = pm.resolveActivity(intent, 1114112);
		return info;
	}

	public static ResolveInfo findAndroidxPhotoPicker(j0_2 activity) {
		Intent intent = new Intent("androidx.activity.result.contract.action.PICK_IMAGES");
		PackageManager pm = activity.getPackageManager();
		ResolveInfo info = pm.resolveActivity(intent, 1114112);
		return info;
	}

	/**
	 * ImageVideoMediaKind yields null, so no single type filter applies. Any other subtype throws
	 * NoWhenBranchMatchedException.
	 */
	public static String mimeTypeOf(MediaPermissionType kind) {
		if (kind instanceof AnyMediaKind) {
			return "image/*";
		} else if (kind instanceof VideoMediaKind) {
			return "video/*";
		} else if (kind instanceof ImageVideoMediaKind) {
			return null;
		} else {
			throw new NoWhenBranchMatchedException();
		}
	}

	public static void setSurroundingText(EditorInfo info, CharSequence ct,
										  int selStart, int selEnd) {
		// The extras bundle is created on demand so the puts below always have a bundle to write
		// to.
		if (info.extras == null) {
			info.extras = new Bundle();
		}
		SpannableStringBuilder content = null;
		// A null ct stores null under the text key, and both selection ints are still written.
		if (ct != null) {
			content = new SpannableStringBuilder(ct);
		}
		String KEY_SURROUNDING_TEXT = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT";
		info.extras.putCharSequence(KEY_SURROUNDING_TEXT, content);
		String KEY_SELECTION_HEAD = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD";
		info.extras.putInt(KEY_SELECTION_HEAD, selStart);
		String KEY_SELECTION_END = "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END";
		info.extras.putInt(KEY_SELECTION_END, selEnd);
	}
}
