/*
 * Checks password and phone changes through ChangePasswordViewModel and ChangePhoneViewModel
 * against a BackendStub, using the repository from ProfileTestApp. Each test logs in first, has
 * the stub send an SMS code, and submits the change. It then proves the outcome by trying logins
 * with the old and new credentials. The code the stub issued is read back with lastSmsCode, so
 * only the deliberately wrong cases fail.
 */
package app.ui.profile

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStub
import stubs.awaitMain

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileChangesTest {
    private val stub = BackendStub.start(0)
    private val app = ProfileTestApp(stub)

    @After
    fun stop() = stub.stop()

    /**
     * Blocks until the repository login finishes; the tests assert on its isSuccess.
     */
    private fun login(phone: String, password: String) =
        runBlocking { app.repository.loginWithPassword(phone, password) }

    @Test
    fun changePasswordWithTheSmsCodeOfTheBoundPhone() {
        assertTrue(login("13800138001", "referee123").isSuccess)
        val vm = ChangePasswordViewModel(app.repository)
        // Waits until the view model has loaded the bound phone before asking for a code.
        awaitMain { vm.uiStateFlow.value.userPhone == "13800138001" }

        runBlocking { SendVerificationCode(vm, "13800138001")() }
        assertEquals(null, vm.uiStateFlow.value.error)
        val code = stub.lastSmsCode("13800138001")
        runBlocking { ChangePasswordSubmit(vm, code, "newpass123")() }

        assertTrue(vm.uiStateFlow.value.isSuccess)
        // The old password must stop working and the new one must work.
        assertFalse(login("13800138001", "referee123").isSuccess)
        assertTrue(login("13800138001", "newpass123").isSuccess)
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        assertTrue(login("13800138001", "referee123").isSuccess)
        val vm = ChangePasswordViewModel(app.repository)
        runBlocking { SendVerificationCode(vm, "13800138001")() }
        // Picks a code that surely differs from the one issued: 111111 if the real code is 000000,
        // otherwise 000000.
        val wrong = if (stub.lastSmsCode("13800138001") == "000000") "111111" else "000000"

        runBlocking { ChangePasswordSubmit(vm, wrong, "newpass123")() }

        assertFalse(vm.uiStateFlow.value.isSuccess)
        assertEquals("短信验证码错误", vm.uiStateFlow.value.error)
        // The old password still works, so the refused change altered nothing.
        assertTrue(login("13800138001", "referee123").isSuccess)
    }

    @Test
    fun changePhoneWithPasswordAndTheOldPhonesCode() {
        assertTrue(login("13800138002", "leader123").isSuccess)
        val vm = ChangePhoneViewModel(app.repository)
        awaitMain { vm.uiStateFlow.value.currentPhone == "13800138002" }

        // The wait above saw currentPhone set, so the !! cannot throw here; the code goes to the
        // old phone.
        runBlocking { SendChangePhoneCode(vm, vm.uiStateFlow.value.currentPhone!!)() }
        val code = stub.lastSmsCode("13800138002")
        // The change needs the current password and the code sent to the old phone; the new number
        // comes last.
        runBlocking { ChangePhoneCoroutine(vm, "leader123", code, "13900139002") }

        assertTrue(vm.uiStateFlow.value.isSuccess)
        assertTrue(login("13900139002", "leader123").isSuccess)
        // After the change, only the new number logs in.
        assertFalse(login("13800138002", "leader123").isSuccess)
    }

    @Test
    fun changePhoneRefusesAWrongPassword() {
        assertTrue(login("13800138002", "leader123").isSuccess)
        val vm = ChangePhoneViewModel(app.repository)
        runBlocking { SendChangePhoneCode(vm, "13800138002")() }

        // The code is the real one, so the refusal comes from the password alone.
        runBlocking { ChangePhoneCoroutine(vm, "wrong-password", stub.lastSmsCode("13800138002"), "13900139002") }

        assertFalse(vm.uiStateFlow.value.isSuccess)
        assertEquals("密码错误", vm.uiStateFlow.value.error)
    }
}
