package app.net.params;

import java.util.LinkedHashMap;

/**
 * Body of ClientApi.submitForm; written by the configured (Gson) converter as one JSON object.
 */
public class FormParams extends LinkedHashMap<String, Object> {
}
