/* Stand-in for the share and comment SDK, which no registry serves: it posts nowhere and keeps what it is handed. */
package com.umeng.socialize.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMServiceFactory {
	private static final Map<String, UMSocialService> SERVICES = new HashMap<String, UMSocialService>();
	/** The platform handlers that were added, in order. */
	public static final List<Object> HANDLERS = new ArrayList<Object>();

	/** One service per descriptor, so every caller of a descriptor shares what it was handed. */
	public static synchronized UMSocialService getUMSocialService(String descriptor) {
		if (!SERVICES.containsKey(descriptor)) {
			SERVICES.put(descriptor, new UMSocialService());
		}
		return SERVICES.get(descriptor);
	}
}
