/*
 * Maps a Provider to the SocialNetwork value of the same name.
 */
@file:JvmName("UserInfoResponseKt")

package cl.reign.smu.sso.data.remote.entities

import cl.reign.smu.sso.data.entities.SocialNetwork

fun Provider.toSocialNetwork(): SocialNetwork =
    when (this) {
        Provider.APPLE -> SocialNetwork.APPLE
        Provider.FACEBOOK -> SocialNetwork.FACEBOOK
        Provider.GOOGLE -> SocialNetwork.GOOGLE
    }
