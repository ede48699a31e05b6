package ir.mirrajabi.rxcontacts;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int loader_contact_details = 2131362652;

    public static final int loader_contact_ids = 2131362653;

    private id() {
    }
  }

  public static final class string {
    public static final int app_name = 2132017260;

    private string() {
    }
  }
}
