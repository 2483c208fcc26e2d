/*
 * Adds no members to ApiResponse, so it carries only what ApiResponse holds.
 */
package com.weldano.sunmobile.model.api;

public class MineLiveRecordApiResponse extends ApiResponse {
}
