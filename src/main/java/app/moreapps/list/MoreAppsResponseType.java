/*
 * Gives Gson the MoreAppResponse type that onCompleted parses into.
 */
package app.moreapps.list;

import com.google.gson.reflect.TypeToken;

import app.beltera.model.moreapp.MoreAppResponse;

public final class MoreAppsResponseType extends TypeToken<MoreAppResponse> {}
