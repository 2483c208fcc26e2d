/*
 * Adds one private map from string keys to string values on top of ApiResponse.
 */
package com.weldano.sunmobile.model.api;

import java.util.Map;

public class StudyVideoRes extends ApiResponse {
    private Map<String, String> future;
}
