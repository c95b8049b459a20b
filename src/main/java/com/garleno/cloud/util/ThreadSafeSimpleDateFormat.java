/*
 * Provides a SimpleDateFormat that many threads can share: each calling thread gets its own lazily
 * built SimpleDateFormat with a pattern and time zone fixed at construction. Every formatting,
 * parsing and getter override fetches the calling thread's instance from the thread-local and
 * forwards to it. Every setter and pattern-changing override throws instead, so the configuration
 * cannot drift between threads. The clone override gives each copy a fresh thread-local, so copies
 * never hand out the original's per-thread formatters.
 */
package com.garleno.cloud.util;

import java.text.AttributedCharacterIterator;
import java.text.DateFormatSymbols;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Thread safe <code>SimpleDateFormat</code>.
 * <p/>
 * It keeps an instance of <code>SimpleDateFormat</code> for each thread running at any given point of time but the
 * instances are cleared from memory and returned to gc when the thread dies.
 */
public class ThreadSafeSimpleDateFormat extends SimpleDateFormat
{

	private static final long serialVersionUID = 8483433488504571576L;

	/**
	 * Shared message for every override that would change configuration after construction.
	 */
	private static final String RECONFIGURING_NOT_SUPPORTED = "ThreadSafeSimpleDateFormat does not support re-configuring.";

	/**
	 * Read by the inner thread-local through its outer-instance reference each time a thread
	 * builds its formatter.
	 */
	private final String pattern;

	/** The date format thread local. */
	private ThreadLocal<SimpleDateFormat> dateFormatThreadLocal;

	/**
	 * Constructs an instance.
	 * 
	 * @param pattern
	 *            The pattern
	 * @param timezone
	 *            the returned date's time zone
	 */
	public ThreadSafeSimpleDateFormat(final String pattern, final TimeZone timezone)
	{
		// The pattern is not checked here, so a bad or null pattern only fails later, when a
		// thread first builds its formatter.
		this.pattern = pattern;
		// The inner class instance is bound to this object, which is how initialValue reaches
		// this.pattern.
		this.dateFormatThreadLocal = new DateFormatThreadLocal(timezone);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.SimpleDateFormat#get2DigitYearStart()
	 */
	@Override
	public Date get2DigitYearStart()
	{
		// ThreadLocal.get runs initialValue on a thread's first call, so any getter may create
		// that thread's formatter.
		return this.dateFormatThreadLocal.get().get2DigitYearStart();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.SimpleDateFormat#set2DigitYearStart(java.util.Date)
	 */
	@Override
	public void set2DigitYearStart(final Date startDate)
	{
		// Per-thread copies are built only from the pattern and zone, so a setter could not reach
		// formatters other threads already hold; every setter therefore throws.
		throw new RuntimeException(ThreadSafeSimpleDateFormat.RECONFIGURING_NOT_SUPPORTED);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.DateFormat#getCalendar()
	 */
	@Override
	public Calendar getCalendar()
	{
		return this.dateFormatThreadLocal.get().getCalendar();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.DateFormat#setCalendar(java.util.Calendar)
	 */
	@Override
	public void setCalendar(final Calendar newCalendar)
	{
		throw new RuntimeException(ThreadSafeSimpleDateFormat.RECONFIGURING_NOT_SUPPORTED);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.SimpleDateFormat#getDateFormatSymbols()
	 */
	@Override
	public DateFormatSymbols getDateFormatSymbols()
	{
		return this.dateFormatThreadLocal.get().getDateFormatSymbols();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.SimpleDateFormat#setDateFormatSymbols(java.text.DateFormatSymbols)
	 */
	@Override
	public void setDateFormatSymbols(final DateFormatSymbols newFormatSymbols)
	{
		throw new RuntimeException(ThreadSafeSimpleDateFormat.RECONFIGURING_NOT_SUPPORTED);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.DateFormat#isLenient()
	 */
	@Override
	public boolean isLenient()
	{
		return this.dateFormatThreadLocal.get().isLenient();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.DateFormat#setLenient(boolean)
	 */
	@Override
	public void setLenient(final boolean lenient)
	{
		throw new RuntimeException(ThreadSafeSimpleDateFormat.RECONFIGURING_NOT_SUPPORTED);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.DateFormat#getNumberFormat()
	 */
	@Override
	public NumberFormat getNumberFormat()
	{
		return this.dateFormatThreadLocal.get().getNumberFormat();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.DateFormat#setNumberFormat(java.text.NumberFormat)
	 */
	@Override
	public void setNumberFormat(final NumberFormat newNumberFormat)
	{
		throw new RuntimeException(ThreadSafeSimpleDateFormat.RECONFIGURING_NOT_SUPPORTED);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.DateFormat#getTimeZone()
	 */
	@Override
	public TimeZone getTimeZone()
	{
		return this.dateFormatThreadLocal.get().getTimeZone();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.DateFormat#setTimeZone(java.util.TimeZone)
	 */
	@Override
	public void setTimeZone(final TimeZone zone)
	{
		throw new RuntimeException(ThreadSafeSimpleDateFormat.RECONFIGURING_NOT_SUPPORTED);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.SimpleDateFormat#applyPattern(java.lang.String)
	 */
	@Override
	public void applyPattern(final String aPattern)
	{
		throw new RuntimeException(ThreadSafeSimpleDateFormat.RECONFIGURING_NOT_SUPPORTED);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.SimpleDateFormat#applyLocalizedPattern(java.lang.String)
	 */
	@Override
	public void applyLocalizedPattern(final String aPattern)
	{
		throw new RuntimeException(ThreadSafeSimpleDateFormat.RECONFIGURING_NOT_SUPPORTED);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.SimpleDateFormat#format(java.util.Date, java.lang.StringBuffer,
	 * java.text.FieldPosition)
	 */
	@Override
	public StringBuffer format(final Date date, final StringBuffer toAppendTo, final FieldPosition fieldPosition)
	{
		// SimpleDateFormat mutates an internal Calendar while formatting and parsing, which is why
		// each thread works on its own instance rather than on the inherited state.
		return this.dateFormatThreadLocal.get().format(date, toAppendTo, fieldPosition);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.SimpleDateFormat#formatToCharacterIterator(java.lang.Object)
	 */
	@Override
	public AttributedCharacterIterator formatToCharacterIterator(final Object obj)
	{
		return this.dateFormatThreadLocal.get().formatToCharacterIterator(obj);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.DateFormat#parse(java.lang.String)
	 */
	@Override
	public Date parse(final String source) throws ParseException
	{
		return this.dateFormatThreadLocal.get().parse(source);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.SimpleDateFormat#parse(java.lang.String, java.text.ParsePosition)
	 */
	@Override
	public Date parse(final String source, final ParsePosition pos)
	{
		// The per-thread instance updates pos, advancing its index on success; on failure it sets
		// the error index and returns null.
		return this.dateFormatThreadLocal.get().parse(source, pos);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.Format#parseObject(java.lang.String)
	 */
	@Override
	public Object parseObject(final String source) throws ParseException
	{
		return this.dateFormatThreadLocal.get().parseObject(source);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.DateFormat#parseObject(java.lang.String, java.text.ParsePosition)
	 */
	@Override
	public Object parseObject(final String source, final ParsePosition pos)
	{
		return this.dateFormatThreadLocal.get().parseObject(source, pos);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.SimpleDateFormat#toPattern()
	 */
	@Override
	public String toPattern()
	{
		// Reports the calling thread's copy, which was built from the same pattern field.
		return this.dateFormatThreadLocal.get().toPattern();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.SimpleDateFormat#toLocalizedPattern()
	 */
	@Override
	public String toLocalizedPattern()
	{
		return this.dateFormatThreadLocal.get().toLocalizedPattern();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.SimpleDateFormat#hashCode()
	 */
	@Override
	public int hashCode()
	{
		// Combines three parts as (31h + t) * 31 + p, i.e. 961h + 31t + p, for super hash h,
		// thread-local hash t and pattern hash p.
		int result = super.hashCode() * 31;
		result = (result + (this.dateFormatThreadLocal == null ? 0 : this.dateFormatThreadLocal.hashCode())) * 31;
		return result + (this.pattern == null ? 0 : this.pattern.hashCode());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.SimpleDateFormat#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!super.equals(obj))
		{
			return false;
		}
		// Rejects subclasses and plain SimpleDateFormat objects that the inherited equals might
		// accept.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		final ThreadSafeSimpleDateFormat other = (ThreadSafeSimpleDateFormat) obj;
		if (dateFormatThreadLocal == null)
		{
			if (other.dateFormatThreadLocal != null)
			{
				return false;
			}
		}
		else if (!dateFormatThreadLocal.equals(other.dateFormatThreadLocal))
		{
			return false;
		}
		// Both patterns null counts as equal; one null, or differing text, does not.
		if ((pattern == null) && (other.pattern == null))
		{
			return true;
		}
		else if ((pattern == null) || (!pattern.equals(other.pattern)))
		{
			return false;
		}

		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.text.SimpleDateFormat#clone()
	 */
	@Override
	public Object clone()
	{
		// Object.clone copies fields shallowly, so at this point the clone still shares this
		// object's thread-local.
		final ThreadSafeSimpleDateFormat clone = (ThreadSafeSimpleDateFormat) super.clone();

		// Qualified creation binds the new thread-local to the clone, so its initialValue reads
		// the clone's pattern; the zone is taken from the calling thread's formatter.
		clone.dateFormatThreadLocal = clone.new DateFormatThreadLocal(getTimeZone());

		return clone;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// Like the other overrides, this creates the calling thread's formatter if it has none
		// yet.
		return this.dateFormatThreadLocal.get().toString();
	}

	/**
	 * Date format thread local.
	 */
	private class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat>
	{

		/** The timezone. */
		private final TimeZone timezone;

		/**
		 * Constructs an instance.
		 * 
		 * @param timezone
		 *            the returned date's time zone
		 */
		public DateFormatThreadLocal(final TimeZone timezone)
		{
			// Keeping the zone in the thread-local, not the outer object, lets clone pass in a
			// zone for its own copy.
			this.timezone = timezone;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.ThreadLocal#initialValue()
		 */
		@Override
		protected SimpleDateFormat initialValue()
		{
			// Runs once per thread per thread-local, using the platform's default locale for
			// symbols, and throws on an invalid pattern.
			final SimpleDateFormat dateFormat = new SimpleDateFormat(ThreadSafeSimpleDateFormat.this.pattern);

			dateFormat.setTimeZone(this.timezone);

			return dateFormat;
		}
	}
}
