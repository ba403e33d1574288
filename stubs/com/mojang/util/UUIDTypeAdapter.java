// Stand-in for authlib's UUIDTypeAdapter, not the real library.
package com.mojang.util;

import java.util.UUID;

public class UUIDTypeAdapter {
	/** A UUID from its dashed text or from its 32 hex digits. */
	public static UUID fromString(String input) {
		return UUID.fromString(input.length() != 32 ? input
				: new StringBuilder(input).insert(20, '-').insert(16, '-').insert(12, '-').insert(8, '-').toString());
	}
}
