/*
 * Signals that no local User exists; the id constructors tag the failure with the User class
 * through ModelObjectNotFoundException, while the message and cause constructors pass straight to
 * the base.
 */
package com.meldelix.words2.user.data;


import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.base.localstorage.ModelObjectNotFoundException;

public class UserNotFoundException extends ModelObjectNotFoundException
{

	private static final long serialVersionUID = -8663657309279144334L;

	public UserNotFoundException()
	{
		super();
	}

	/**
	 * The int and long forms differ only in the id type they accept.
	 */
	public UserNotFoundException(int theObjectId)
	{
		super(User.class, theObjectId);
	}

	public UserNotFoundException(int theObjectId, Throwable cause)
	{
		super(User.class, theObjectId, cause);
	}

	public UserNotFoundException(long theObjectId)
	{
		super(User.class, theObjectId);
	}

	public UserNotFoundException(long theObjectId, Throwable cause)
	{
		super(User.class, theObjectId, cause);
	}

	public UserNotFoundException(String message)
	{
		super(message);
	}

	public UserNotFoundException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public UserNotFoundException(Throwable cause)
	{
		super(cause);
	}

}
