/*
 * Runnable holding an email string; setData stores it, replacing any earlier value.
 */
package pl.elrafen;

public class AccountEmailSelectionRunnable implements Runnable
{
    String _email;

    public void setData( final String email )
    {
        _email = email;
    }

    @Override
    public void run()
    {
    }
}
