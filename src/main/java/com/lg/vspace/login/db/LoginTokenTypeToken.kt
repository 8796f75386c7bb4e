/*
 * Gives Gson the LoginTokenEntity type that AuthorizeEntity decodes its stored token into.
 */
package com.lg.vspace.login.db

import com.google.gson.reflect.TypeToken
import com.lg.vspace.login.entity.LoginTokenEntity

class LoginTokenTypeToken : TypeToken<LoginTokenEntity>()
