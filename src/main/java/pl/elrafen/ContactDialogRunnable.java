/*
 * Runnable with no fields, so running it needs no prior setup.
 */
package pl.elrafen;

public class ContactDialogRunnable implements Runnable
{

    @Override
    public void run()
    {
    }

}
