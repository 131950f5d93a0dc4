/*
 * Handles a ping reply by marking the connection as connected only when msg is pong, and as
 * disconnected otherwise. It then schedules manager.checkConnection three seconds later, so each
 * reply starts the next poll.
 */
package core

import enums.NotrosWifiStatus
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

class CheckConnectionCallback(private val manager: NotrosManager) : (JSONObject?) -> Unit
{
    override fun invoke(response: JSONObject?)
    {
        if (response != null)
        {
            if (response.getString("msg") == "pong")
                manager.notrosConnection!!.setConnection(NotrosWifiStatus.WIFICONNECTED.boolean)
            else
                manager.notrosConnection!!.setConnection(NotrosWifiStatus.WIFIDISCONNECTED.boolean)
        }
        else
            manager.notrosConnection!!.setConnection(NotrosWifiStatus.WIFIDISCONNECTED.boolean)
        // Poll the connection again after 3 seconds
        val timer = Timer("SettingUp", false)
        timer.schedule(object : TimerTask()
        {
            override fun run()
            {
                // Cancelling inside run lets this one-shot timer's thread end once the task has
                // fired.
                timer.cancel()
                manager.checkConnection()
            }
        }, 3000)
    }
}
