/*
 * Unchecked exception taking a message, a cause or both, each passed straight to RuntimeException.
 */
package app.exception;

public final class WrappedRuntimeException extends RuntimeException
{
    public WrappedRuntimeException(String detailMessage, Throwable throwable)
    {
        super(detailMessage, throwable);
    }

    public WrappedRuntimeException(String detailMessage)
    {
        super(detailMessage);
    }

    public WrappedRuntimeException(Throwable throwable)
    {
        super(throwable);
    }
}
