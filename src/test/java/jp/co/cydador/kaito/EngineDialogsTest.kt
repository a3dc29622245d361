package jp.co.cydador.kaito

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_NEUTRAL
import android.content.DialogInterface.BUTTON_POSITIVE
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import jp.co.cydador.full.KAITO.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class EngineDialogsTest : EngineRun() {
    @Test
    fun alertConfirmAndYesNoReplyWithTheButtonPressed() {
        var shown = ""
        val ok = { d: android.app.AlertDialog -> shown = shadowOf(d).message.toString(); d.getButton(BUTTON_POSITIVE).performClick() }
        assertEquals(0, ask("alert", "title" to "T", "message" to "<b>bold</b>", "html" to true, action = ok).json.getInt("value"))
        assertEquals("bold", shown)
        assertEquals(0, ask("badcert", "url" to "https://bad.example/", action = ok).json.getInt("value"))
        assertTrue(shown.contains("https://bad.example/"))

        for (method in listOf("confirm", "yesno")) {
            assertTrue(ask(method, "message" to "M", action = ok).json.getBoolean("value"))
            assertFalse(ask(method, "message" to "M") { it.getButton(BUTTON_NEGATIVE).performClick() }.json.getBoolean("value"))
        }
    }

    @Test
    fun selectGivesTheChosenIndexOrMinusTwoOnCancel() {
        val items = listOf("a", "b", "c")
        assertEquals(2, ask("select", "items" to items) { it.listView.performItemClick(null, 2, 2) }.json.getInt("value"))
        assertEquals(BUTTON_NEGATIVE, ask("select", "items" to items) { it.cancel() }.json.getInt("value"))
    }

    @Test
    fun inputAndUserPasswordGiveTheTextsOrNullOnCancel() {
        val typed = ask("input", "initialValue" to "start") {
            val edit = shadowOf(it).view as EditText
            assertEquals("start", edit.text.toString())
            edit.setText("typed")
            it.getButton(BUTTON_POSITIVE).performClick()
        }
        assertEquals("typed", typed.json.getString("value"))
        assertTrue(ask("input", "password" to true) { it.getButton(BUTTON_NEGATIVE).performClick() }.json.isNull("value"))

        val login = ask("inputUserPassword", "message" to "Sign in", "username" to "taro", "password" to "") {
            assertEquals("Sign in", it.find<TextView>(R.id.textMessage).text.toString())
            assertEquals("taro", it.find<EditText>(R.id.editUsername).text.toString())
            it.find<EditText>(R.id.editPassword).setText("secret")
            it.getButton(BUTTON_POSITIVE).performClick()
        }.json
        assertEquals(listOf("taro", "secret"), listOf(login.getString("username"), login.getString("password")))
        val cancelled = ask("inputUserPassword", "username" to "taro") { it.getButton(BUTTON_NEGATIVE).performClick() }
        assertTrue(cancelled.replied)
        assertNull(cancelled.value)
    }

    @Test
    fun chooseCertificateGivesTheButtonTheLabelAndRemember() {
        val chosen = ask("chooseCertificate", "subMessage" to "s", "labels" to listOf("one", "two")) {
            val spinner = it.find<Spinner>(R.id.spinnerCertificate)
            assertEquals(2, spinner.adapter.count)
            spinner.setSelection(1)
            it.find<CheckBox>(R.id.checkRemember).isChecked = true
            it.getButton(BUTTON_NEUTRAL).performClick()
        }.json
        assertEquals(listOf(1, 1, true), listOf(chosen.getInt("button"), chosen.getInt("index"), chosen.getBoolean("remember")))
        val cancelled = ask("chooseCertificate", "subMessage" to "s", "labels" to listOf("one"), "remember" to true) { it.cancel() }
        assertEquals(listOf(-1, true), listOf(cancelled.json.getInt("button"), cancelled.json.getBoolean("remember")))
    }
}
