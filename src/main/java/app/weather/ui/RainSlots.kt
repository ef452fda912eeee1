package app.weather.ui

import java.util.Calendar

/** One forecast hour of the rain page: its time and weather text. */
class HourRain(val time: Calendar, val text: String)

/** What one time slot of the rain schedule shows: the hour and its weather. */
class TimeStatus(val timeText: String, val statusText: String)
