/*
 * Declares no fields, so an instance carries no data.
 */
package com.calrerex.skits.model.response;

public class AppStartResponse {

}
