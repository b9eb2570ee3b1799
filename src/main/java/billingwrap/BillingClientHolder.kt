package billingwrap

// Holds a billing client.
class BillingClientHolder(@JvmField val client: Any?)
