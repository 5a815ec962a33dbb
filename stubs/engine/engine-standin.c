/*
 * Stand-in for the BlamEngine, the separate native audio program that can't be had here: it makes no
 * sound. It listens where the mod sends (127.0.0.1:19140), appends a line for each message to
 * engine.log in its working folder, and answers a power message in the layout the mod reads
 * (command byte, then x, y, z and param1, big-endian) on 127.0.0.1:19141.
 */
#include <arpa/inet.h>
#include <netinet/in.h>
#include <stdint.h>
#include <stdio.h>
#include <sys/socket.h>

/* the block types of the placed (odd) and removed (even) subcommands, from 1 on */
static const char *types[] = {"anchor", "seq event", "env", "filter", "osc", "splitter",
    "master control", "sample bank", "mixer", "lfo", "clock", "delay", "midi in", "midi out",
    "note mapper", "sample", "reverb", "redstone wire", "bitcrusher", "distortion"};

static int32_t get_int(const unsigned char *p)
{
    return (int32_t)((uint32_t)p[0] << 24 | (uint32_t)p[1] << 16 | (uint32_t)p[2] << 8 | p[3]);
}

static void put_int(unsigned char *p, int32_t value)
{
    p[0] = (unsigned char)((uint32_t)value >> 24);
    p[1] = (unsigned char)((uint32_t)value >> 16);
    p[2] = (unsigned char)((uint32_t)value >> 8);
    p[3] = (unsigned char)value;
}

static void reply(int sock, const struct sockaddr_in *mod, int command, const unsigned char *xyz, int32_t param1)
{
    unsigned char out[17];
    out[0] = (unsigned char)command;
    for (int i = 0; i < 12; i++)
        out[1 + i] = xyz[i];
    put_int(out + 13, param1);
    sendto(sock, out, sizeof out, 0, (const struct sockaddr *)mod, sizeof *mod);
}

int main(void)
{
    int sock = socket(AF_INET, SOCK_DGRAM, 0);
    struct sockaddr_in self = {0};
    self.sin_family = AF_INET;
    self.sin_port = htons(19140);
    self.sin_addr.s_addr = htonl(INADDR_LOOPBACK);
    struct sockaddr_in mod = self;
    mod.sin_port = htons(19141);
    if (bind(sock, (const struct sockaddr *)&self, sizeof self) != 0) {
        perror("engine stand-in: bind 127.0.0.1:19140");
        return 1;
    }
    FILE *log = fopen("engine.log", "a");
    unsigned char in[2048];
    for (;;) {
        ssize_t n = recv(sock, in, sizeof in, 0);
        if (n < 1)
            continue;
        if (in[0] == 'X' && n >= 13) {
            fprintf(log, "hello %d %d %d\n", get_int(in + 1), get_int(in + 5), get_int(in + 9));
        } else if (in[0] == 0x56) {
            fprintf(log, "unload all\n");
        } else if (in[0] == 0x55 && n >= 14) {
            int sub = in[1];
            int32_t power = 0;
            if (sub == 0xF0 || sub == 0xF1)
                fprintf(log, "power (%s)", sub == 0xF0 ? "initial" : "change");
            else if (sub >= 1 && sub <= 40)
                fprintf(log, "%s %s", types[(sub - 1) / 2], sub % 2 ? "placed" : "removed");
            else
                fprintf(log, "block %d", sub);
            fprintf(log, " at %d %d %d", get_int(in + 2), get_int(in + 6), get_int(in + 10));
            if (n >= 34) {
                power = get_int(in + 18);
                fprintf(log, " meta %d params %d %d %d %d", get_int(in + 14), power,
                        get_int(in + 22), get_int(in + 26), get_int(in + 30));
            }
            fprintf(log, "\n");
            if (sub == 0xF0 || sub == 0xF1) {
                reply(sock, &mod, 1, in + 2, power);
                if (power == 1)
                    reply(sock, &mod, 2, in + 2, 0);
            }
        } else {
            fprintf(log, "unknown message %d\n", in[0]);
        }
        fflush(log);
    }
}
