/*
 * Covers sign-in through LoginActivity and RegistrationActivity. That includes the first-launch
 * language dialog, form sign-in, automatic sign-in from saved tokens, and registration with an
 * emailed activation code. Each test types into fields, clicks, then waits for a toast or a
 * started activity, with the main looper idled between polls. SessionManager is read directly to
 * check what sign-in stored or cleared. The registration test hands the form's result back to the
 * login screen, the way a finished activity for result returns it.
 */
package ge.playapp.playdispatch.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import ge.playapp.playdispatch.AppProcess
import ge.playapp.playdispatch.DispatchServer
import ge.playapp.playdispatch.R
import ge.playapp.playdispatch.dialogs.LanguageDialog
import ge.playapp.playdispatch.managers.SessionManager
import ge.playapp.playdispatch.repositories.AuthRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Language choice, sign-in, stored sessions and registration, started as a user starts them, against
 * the stand-in dispatch server.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new test instance per test, so these are fresh for every test.
     */
    private val session = SessionManager(context)

    @Before
    fun start() {
        AppProcess.start()
        DispatchServer.ensureStarted()
    }

    /**
     * About ten seconds: 400 polls 25 ms apart, each after idling the main looper.
     */
    private fun <T> await(poll: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            poll()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no answer from the dispatch stand-in")
    }

    /**
     * Matches only the latest toast, so it waits until that one carries the expected string.
     */
    private fun toast(id: Int) = await { ShadowToast.getTextOfLatestToast()?.takeIf { it == context.getString(id) } }

    private fun Activity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = requireViewById<View>(id).performClick()
    /**
     * Null when the field has no error set.
     */
    private fun Activity.error(id: Int) = requireViewById<EditText>(id).error?.toString()

    private fun login() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    private fun registration() = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
    /**
     * Waits until any activity has been started, then returns its class name.
     */
    private fun started(activity: Activity) = await { shadowOf(activity).nextStartedActivity }.component!!.className

    @Test
    fun firstLaunchAsksForTheLanguageAndTheChoiceIsAppliedOnEveryLaunch() {
        val first = login()
        // No locale is stored on first launch, so the login screen shows LanguageDialog under the
        // tag "Dialog"; the cast fails on any other dialog.
        val dialog = first.supportFragmentManager.findFragmentByTag("Dialog") as LanguageDialog
        dialog.dialog!!.requireViewById<View>(R.id.ka_flag).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("ka", session.fetchLanguageLocale())

        val next = login()
        // With a locale stored, the next launch shows no dialog and applies "ka" to its
        // configuration.
        assertNull(next.supportFragmentManager.findFragmentByTag("Dialog"))
        assertEquals("ka", next.resources.configuration.locale.language)
        // The sign-in button shows the Georgian string, and privacy_policy_up is hidden under that
        // locale.
        assertEquals("შესვლა", next.requireViewById<android.widget.Button>(R.id.sign_in).text.toString())
        assertEquals(View.GONE, next.requireViewById<View>(R.id.privacy_policy_up).visibility)
    }

    @Test
    fun signInOpensTheLoadsAndAWrongPasswordGivesTheMessage() {
        // Storing a locale first keeps the language dialog from opening over the form.
        session.saveLanguageLocale("en")
        val activity = login()
        activity.type(R.id.user_name, "driver")
        activity.type(R.id.password, "wrong")
        activity.click(R.id.sign_in)
        toast(R.string.username_or_password_is_incorrect)
        // A refused password shows the message and starts nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.type(R.id.password, "driver-pass")
        activity.click(R.id.sign_in)
        assertEquals(LoadsActivity::class.java.name, started(activity))
        // The driver account's id is 29.
        assertEquals(29, session.fetchUserID())
    }

    @Test
    fun storedTokensSignInByThemselvesAndARefusedOneClearsTheSession() {
        session.saveLanguageLocale("en")
        // The repository login saves tokens, so a fresh login screen forwards straight to
        // LoadsActivity.
        AuthRepository().login(context, "driver", "driver-pass").let { live -> await { live.value } }
        assertEquals(LoadsActivity::class.java.name, started(login()))

        // Tokens the server refuses. The screen must clear them, and await returns true only once
        // isTokensSaved is false.
        session.saveAuthToken("spent", "refused")
        val activity = login()
        await { if (session.isTokensSaved()) null else true }
        assertNull(shadowOf(activity).nextStartedActivity)
        // Clearing the session keeps the stored language.
        assertEquals("en", session.fetchLanguageLocale())
    }

    @Test
    fun registrationSendsTheCodeRegistersAndTheEmailComesBackToSignIn() {
        session.saveLanguageLocale("en")
        val login = login()
        login.click(R.id.sign_up)
        // The login screen starts registration for a result; the recorded request keeps the intent
        // reused below.
        val request = shadowOf(login).nextStartedActivityForResult
        assertEquals(RegistrationActivity::class.java.name, request.intent.component!!.className)

        val email = "driver${System.nanoTime()}@example.com"
        val form = Robolectric.buildActivity(RegistrationActivity::class.java, request.intent).setup().get()
        form.type(R.id.email, email)
        form.click(R.id.send_activation_code)
        toast(R.string.activation_success)
        form.type(R.id.full_name, "Nika Beridze")
        form.type(R.id.mobile, "+995 555 000001")
        form.type(R.id.phone, "+995 555 000002")
        form.type(R.id.password, "secret")
        form.type(R.id.password_confirm, "secret")
        form.type(R.id.activation_code, DispatchServer.activationCode(email)!!)
        form.click(R.id.sign_up)
        // takeIf turns false into null, so this waits until the form finishes itself.
        await { form.isFinishing.takeIf { it } }

        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // Delivers RESULT_OK and the form's result intent to the login screen, which must fill
        // user_name with the new email.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(form).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(email, login.requireViewById<EditText>(R.id.user_name).text.toString())
    }

    @Test
    fun theFormShowsAnErrorOnEachEmptyOrMismatchingFieldAndAWrongCodeIsRefused() {
        val form = registration()
        // Sending a code with an empty email sets fill_email as the email field's error.
        form.click(R.id.send_activation_code)
        assertEquals(context.getString(R.string.fill_email), form.error(R.id.email))

        form.click(R.id.sign_up)
        // With every field empty, sign-up gives each field its own validation message.
        mapOf(
            R.id.full_name to R.string.full_name_validate, R.id.mobile to R.string.mobile_validate,
            R.id.phone to R.string.phone_validate, R.id.email to R.string.email_validate,
            R.id.password to R.string.password_validate, R.id.password_confirm to R.string.confirm_password_validate,
            R.id.activation_code to R.string.activation_code_validate
        ).forEach { (field, message) -> assertEquals(context.getString(message), form.error(field)) }

        // Everything is filled, but the confirmation "2" differs from the password "1", so only
        // the mismatch error is expected.
        listOf(R.id.full_name, R.id.mobile, R.id.phone, R.id.password, R.id.activation_code).forEach { form.type(it, "1") }
        form.type(R.id.email, "nobody@example.com")
        form.type(R.id.password_confirm, "2")
        form.click(R.id.sign_up)
        assertEquals(context.getString(R.string.passwords_match_validate), form.error(R.id.password_confirm))

        // The fields now validate, but "1" is not the server's code, so the activation fails and
        // the form stays open.
        form.type(R.id.password_confirm, "1")
        form.click(R.id.sign_up)
        toast(R.string.activation_fail)
        assertFalse(form.isFinishing)
    }
}
