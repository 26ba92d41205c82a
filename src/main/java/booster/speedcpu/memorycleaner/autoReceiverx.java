package booster.speedcpu.memorycleaner;

/**
 * Receiver of the half-day auto-boost alarm. It is a class of its own so that this alarm stays
 * apart from AlarmReceiver's hourly one; like that one, it starts ServiceBoosterx.
 */
public class autoReceiverx extends AlarmReceiver
{
}
