package com.mimera.unicard

import com.mimera.testing.Messages
import com.mimera.testing.assertShows
import stubs.device.Device

/** The last SMS code the phone received. */
fun Messages.lastCode(): String = Regex("Tu código Unimarc es (\\d{6})").findAll(toString()).last().groupValues[1]

/** From the home, the card's section authorised with the code sent by SMS, at the card's summary. */
fun Device.openAuthorisedCard(messages: Messages) {
    tap("Tarjeta Unimarc")
    tap("Enviar código")
    type("txt_pin_entry", messages.lastCode())
    assertShows("**** **** **** 4321")
}
